// Stand-in for Crashlytics Answers: there is no analytics backend in this build, so events are
// accepted and logged.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final String TAG = "Answers";

    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, "logCustom: " + event);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        Log.i(TAG, "logStartCheckout: " + event);
    }

    public void logPurchase(PurchaseEvent event) {
        Log.i(TAG, "logPurchase: " + event);
    }

    public void logAddToCart(AddToCartEvent event) {
        Log.i(TAG, "logAddToCart: " + event);
    }
}
