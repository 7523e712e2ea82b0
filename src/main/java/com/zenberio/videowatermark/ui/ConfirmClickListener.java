/*
 * Applies typed watermark text: styles the edit text with the activity's typeface, color and
 * centered gravity, then hands its text to applyText for the current watermark target.
 */
package com.zenberio.videowatermark.ui;

import android.view.Gravity;
import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    public final ConfirmBinder binder;

    public ConfirmClickListener(ConfirmBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.editText.setTypeface(binder.activity.textTypeface);
        binder.editText.setTextColor(VideoWatermarkActivity.getTextColor(binder.activity));
        binder.editText.setGravity(Gravity.CENTER);
        binder.activity.applyText(binder.activity.watermarkTarget, binder.editText.getText().toString());
        // Dismissal comes after the text has been read and applied.
        VideoWatermarkActivity.getDialog(binder.activity).dismiss();
    }
}
