// Stand-in for the Razorpay Checkout SDK: no payment gateway is reachable from this build, so
// every checkout answers unpaid. open() ends in the activity's PaymentResultListener.onPaymentError,
// posted on the main looper. Only a test's own call to succeedNextPayment(paymentId) makes the next
// open() end in onPaymentSuccess with that id instead.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public class Checkout {

    private static final String TAG = "Checkout";

    /**
     * Code handed to onPaymentError when the payment was not completed.
     */
    private static final int PAYMENT_CANCELED = 0;

    /**
     * Payment id the next open() succeeds with; null (the default) means unpaid. Set only by tests.
     */
    private static String nextPaymentId;

    private int imageResId;

    public Checkout() {
    }

    /**
     * Makes the next open() end in onPaymentSuccess(paymentId). Used only by tests; it applies to
     * one open() call and is then cleared.
     */
    public static synchronized void succeedNextPayment(String paymentId) {
        nextPaymentId = paymentId;
    }

    private static synchronized String takeNextPaymentId() {
        String paymentId = nextPaymentId;
        nextPaymentId = null;
        return paymentId;
    }

    /**
     * There are no checkout pages to fetch ahead of time.
     */
    public static void preload(Context context) {
        Log.d(TAG, "preload: nothing to fetch");
    }

    /**
     * No customer details are ever stored, so there is nothing to clear.
     */
    public static void clearUserData(Context context) {
        Log.d(TAG, "clearUserData: no stored customer details");
    }

    public void setImage(int imageResId) {
        this.imageResId = imageResId;
    }

    /**
     * Answers through the activity, which must implement PaymentResultListener; the callback runs
     * on the main looper after this call returns.
     */
    public void open(Activity activity, JSONObject options) {
        Log.i(TAG, "open: image " + imageResId + ", options " + options);
        if (!(activity instanceof PaymentResultListener)) {
            Log.w(TAG, "open: " + activity + " does not implement PaymentResultListener");
            return;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        final String paymentId = takeNextPaymentId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paymentId != null) {
                    listener.onPaymentSuccess(paymentId);
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled: no payment gateway is available");
                }
            }
        });
    }
}
