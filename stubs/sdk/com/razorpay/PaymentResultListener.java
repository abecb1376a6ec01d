// Stand-in for the Razorpay Checkout SDK's payment result callback, implemented by the activity
// that opens a Checkout.
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
