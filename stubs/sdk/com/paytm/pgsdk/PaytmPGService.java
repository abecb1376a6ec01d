// Stand-in for the Paytm PG SDK's payment service: no payment gateway is reachable from this
// build, so every transaction answers unpaid. startPaymentTransaction() ends in the callback's
// onTransactionCancel (status TXN_FAILURE), posted on the main looper. Only a test's own call to
// succeedNextTransaction(txnId) makes the next transaction end in onTransactionResponse with
// status TXN_SUCCESS instead.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class PaytmPGService {

    private static final String TAG = "PaytmPGService";

    /**
     * Transaction id the next transaction succeeds with; null (the default) means unpaid. Set only
     * by tests.
     */
    private static String nextTxnId;

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /**
     * Makes the next startPaymentTransaction() end in onTransactionResponse with STATUS
     * TXN_SUCCESS and TXNID txnId. Used only by tests; it applies to one transaction and is then
     * cleared.
     */
    public static synchronized void succeedNextTransaction(String txnId) {
        nextTxnId = txnId;
    }

    private static synchronized String takeNextTxnId() {
        String txnId = nextTxnId;
        nextTxnId = null;
        return txnId;
    }

    /**
     * The certificate (null from every caller) is not used.
     */
    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumParams,
                                        final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        if (order != null) {
            Map<String, String> params = order.getRequestParamMap();
            response.putString("MID", params.get("MID"));
            response.putString("ORDERID", params.get("ORDER_ID"));
            response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
        }
        Log.i(TAG, "startPaymentTransaction: " + response);
        final String txnId = takeNextTxnId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (txnId != null) {
                    response.putString("STATUS", "TXN_SUCCESS");
                    response.putString("TXNID", txnId);
                    response.putString("RESPMSG", "Txn Success");
                    callback.onTransactionResponse(response);
                } else {
                    String message = "Payment cancelled: no payment gateway is available";
                    response.putString("STATUS", "TXN_FAILURE");
                    response.putString("RESPMSG", message);
                    callback.onTransactionCancel(message, response);
                }
            }
        });
    }
}
