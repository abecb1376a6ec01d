/*
 * Passes each of the three standard view constructors straight to the AppCompat auto-complete text
 * view, adding no setup of its own.
 */
package com.dallavel.mutterfly.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * Custom class for all AutoCompleteTextView XML elements.
 */

public class MfAutoCompleteTextView extends AppCompatAutoCompleteTextView{

    public MfAutoCompleteTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this one, with attrs from the XML.
     */
    public MfAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MfAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
