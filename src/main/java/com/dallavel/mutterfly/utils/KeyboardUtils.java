/*
 * Shows, hides or toggles the soft keyboard through the system InputMethodManager; hiding needs an
 * Activity for its focused window, while showing needs the EditText that will take input.
 */
package com.dallavel.mutterfly.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Utilities method related to the keyboard
 *
  */
public final class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // Falls back to a fresh View when nothing has focus, so getWindowToken is never called on
        // null.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Makes the field focusable and focuses it before asking, because showSoftInput acts on the
     * view that has focus.
     */
    public static void showSoftInput(EditText editText, Context context) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        mInputMethodManager.showSoftInput(editText, 0);
    }


    /**
     * SHOW_FORCED flips the current state, opening a hidden keyboard or closing a shown one.
     */
    public static void toggleSoftInput(Context context) {
        ((InputMethodManager)
                context.getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }
}
