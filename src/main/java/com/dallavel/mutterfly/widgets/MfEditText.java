/*
 * Passes each of the three standard view constructors straight to the AppCompat edit text, with no
 * styling or state added.
 */
package com.dallavel.mutterfly.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Custom class for all EditText XML elements.
 */

public class MfEditText extends AppCompatEditText{

    public MfEditText(Context context) {
        super(context);
    }

    public MfEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MfEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
