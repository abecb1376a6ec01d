package com.dallavel.mutterfly.utils;

import android.util.Patterns;

/**
 * Input checks shared by the sign-in and delivery forms.
 */
public final class CommonUtils {

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
