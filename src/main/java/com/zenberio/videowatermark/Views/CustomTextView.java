package com.zenberio.videowatermark.Views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that always acts as if it has focus, so its marquee keeps running.
 */
public class CustomTextView extends TextView {

    /*
     * Set isSelected to true to enable the marquee effect
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelected(true);
    }

    /*
     * Since the marquee effect only works when the textview is focused on
     * Return true to act like we are always focused on it
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    /*
     * Call the textview onFocusChanged method only if gainFocus is set to true
     */
    @Override
    public void onFocusChanged(boolean gainFocus, int direction,
                                  Rect previouslyFocusedRect) {
        // Losing focus is ignored so the marquee never stops.
        if (gainFocus) {
            super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }
    }

    /*
     * Call the textview onWindowFocusChanged method only if hasWindowFocus is
     * set to true
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Losing window focus is ignored for the same reason.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
