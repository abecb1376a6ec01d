// Stand-in for the Paytm intent-UPI SDK's client listener, kept in SingletonClass.
package com.paytm.intentupi.callbacks;

public interface SetPaytmUpiSdkListener {

    void onError(PaytmResponseCode code, String message);
}
