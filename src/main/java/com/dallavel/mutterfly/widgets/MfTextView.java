/*
 * Passes each of the three standard view constructors straight to the AppCompat text view, adding
 * nothing. CustomInfoWindow casts its info text to this type.
 */
package com.dallavel.mutterfly.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Custom class for all TextView XML elements.
 */

public class MfTextView extends AppCompatTextView{

    public MfTextView(Context context) {
        super(context);
    }

    public MfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MfTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
