/*
 * Passes each of the three standard view constructors straight to the AppCompat button, adding no
 * styling or state of its own.
 */
package com.dallavel.mutterfly.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Custom class for all Button XML elements.
 */

public class MfButton extends AppCompatButton{

    public MfButton(Context context) {
        super(context);
    }

    public MfButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MfButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
