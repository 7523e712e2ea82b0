package com.zenberio.videowatermark.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The layouts' button.
 */
public class Button extends AppCompatButton {

    /**
     * Only the layout constructor is given, so it is inflated from XML.
     */
    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
