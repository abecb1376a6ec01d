/*
 * Radio button that, in each of its three constructors, applies a fixed font resource and a fixed
 * text color after the AppCompat constructor returns.
 */
package com.dallavel.mutterfly.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.dallavel.mutterfly.R;

/**
 * Custom class for all RadioButton XML elements.
 */

public class MfRadioButton extends AppCompatRadioButton{

    public MfRadioButton(Context context) {
        super(context);
        init();
    }

    /**
     * Called after super, so this typeface and color replace whatever the XML attributes or the
     * default style set.
     */
    private void init() {
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.avenirnextltpro_regular));
        setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_opaque));
    }

    public MfRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MfRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
