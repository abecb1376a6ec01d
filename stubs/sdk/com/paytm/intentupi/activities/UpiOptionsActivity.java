// Stand-in for the Paytm intent-UPI SDK's UPI app chooser screen: no UPI payment is made from this
// build, so the screen answers unpaid. It tells the SDK's listener (SingletonClass) onError with
// TRANSACTION_CANCELLED and closes.
package com.paytm.intentupi.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.paytm.intentupi.SingletonClass;
import com.paytm.intentupi.callbacks.PaytmResponseCode;
import com.paytm.intentupi.callbacks.SetPaytmUpiSdkListener;

public class UpiOptionsActivity extends Activity {

    private static final String TAG = "UpiOptionsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String upiString = getIntent().getStringExtra("data");
        String amount = getIntent().getStringExtra("amount");
        Log.i(TAG, "UPI payment of " + amount + " not made: " + upiString);
        SetPaytmUpiSdkListener listener = SingletonClass.getInstance().getListener();
        if (listener != null) {
            listener.onError(PaytmResponseCode.TRANSACTION_CANCELLED, "Payment cancelled: no UPI app is available");
        }
        finish();
    }
}
