package com.dallavel.mutterfly.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The OTP field of the cash-on-delivery confirmation.
 */
public class OtpEditText extends MfEditText {

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
