/*
 * Holds the activity, image view and edit text used by the confirm step; its ConfirmClickListener
 * reads these public fields when the confirm click fires.
 */
package com.zenberio.videowatermark.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class ConfirmBinder implements View.OnClickListener {

    public final VideoWatermarkActivity activity;
    public final ImageView imageView;
    public final EditText editText;

    public ConfirmBinder(VideoWatermarkActivity activity, ImageView imageView, EditText editText) {
        this.activity = activity;
        this.imageView = imageView;
        this.editText = editText;
    }

    // Attaches the confirm action to the image view once this listener fires.
    @Override
    public void onClick(View v) {
        // Each click puts a new listener on the image view, replacing any listener set there
        // before.
        imageView.setOnClickListener(new ConfirmClickListener(this));
    }
}
