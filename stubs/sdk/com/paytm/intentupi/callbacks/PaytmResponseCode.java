// Stand-in for the Paytm intent-UPI SDK's response codes, handed to SetPaytmUpiSdkListener.onError.
package com.paytm.intentupi.callbacks;

public enum PaytmResponseCode {
    /** A UPI parameter failed validation (PaytmIntentUpiSdk). */
    INVALID_PARAM,
    /** No UPI payment was made (UpiOptionsActivity). */
    TRANSACTION_CANCELLED
}
