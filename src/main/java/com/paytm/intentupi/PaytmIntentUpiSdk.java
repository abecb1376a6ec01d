package com.paytm.intentupi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.paytm.intentupi.activities.UpiOptionsActivity;
import com.paytm.intentupi.callbacks.PaytmResponseCode;
import com.paytm.intentupi.callbacks.SetPaytmUpiSdkListener;

/**
 * This class will act a communication layer between our sdk and client's app
 **/
public class PaytmIntentUpiSdk {

    // Upi deep link
    public String finalUpiString;
    public String payeeVpa;
    public String payeeName;
    public String merchantCode;
    public String transactionRefId;

    // Optional Upi Params
    public String pspGeneratedId;
    public String amount;
    public String note;
    public String minimumAmount;
    public String currency;
    public String txtRefUrl;
    public Uri.Builder upiDeepLink = new Uri.Builder();
    public String deepLink;
    public SetPaytmUpiSdkListener listener;

    /**
     * Each new instance replaces the listener held in SingletonClass, so the most recently built
     * SDK's listener receives callbacks.
     */
    public PaytmIntentUpiSdk(PaytmIntentUpiSdkBuilder builder) {
        this.listener = builder.listener;
        this.payeeVpa = builder.payeeVpa;
        this.payeeName = builder.payeeName;
        this.merchantCode = builder.merchantCode;
        this.transactionRefId = builder.transactionRefId;
        this.pspGeneratedId = builder.pspGeneratedId;
        this.note = builder.note;
        this.amount = builder.amount;
        this.minimumAmount = builder.minimumAmount;
        this.currency = builder.currency;
        this.txtRefUrl = builder.txtRefUrl;
        this.deepLink = builder.deepLink;

        // Set listener in Singleton Class
        SingletonClass.getInstance().setListener(listener);
    }

    // amount must contain 2 places after decimal
    private boolean isAmountValid(String Amount) {
        // Digits, a dot, then exactly two digits: "10.50" passes, while "10", "10.5", ".50" and
        // "1,000.00" fail.
        return Amount.matches("^\\d+\\.\\d{2}$");
    }

    /**
     * Reports only the first failing parameter through the listener, then stops.
     */
    private boolean isDeepLinkValid(String deepLink) {

        if (!deepLink.startsWith("upi://pay?")) {
            listener.onError(PaytmResponseCode.INVALID_PARAM, "Invalid Deeplink");
            return false;
        }

        Uri uri = Uri.parse(deepLink);
        // getQueryParameter returns decoded values, so an encoded "%40" counts as '@' in the VPA
        // check.
        String payeeVpa = uri.getQueryParameter("pa");
        if (TextUtils.isEmpty(payeeVpa) || !isVpaValid(payeeVpa)) {
            listener.onError(PaytmResponseCode.INVALID_PARAM, "Invalid PayeeVpa");
            return false;
        }

        String payeeName = uri.getQueryParameter("pn");
        if (TextUtils.isEmpty(payeeName)) {
            listener.onError(PaytmResponseCode.INVALID_PARAM, "Invalid PayeeName");
            return false;
        }

        String merchantCode = uri.getQueryParameter("mc");
        if (TextUtils.isEmpty(merchantCode)) {
            listener.onError(PaytmResponseCode.INVALID_PARAM, "Invalid Merchant Code");
            return false;
        }

        String transactionRefId = uri.getQueryParameter("tid");
        if (TextUtils.isEmpty(transactionRefId)) {
            listener.onError(PaytmResponseCode.INVALID_PARAM, "Invalid TransactionRefId");
            return false;
        }

        String amount = uri.getQueryParameter("am");
        if (TextUtils.isEmpty(amount) || !isAmountValid(amount)) {
            listener.onError(PaytmResponseCode.INVALID_PARAM, "Invalid Amount");
            return false;
        }

        return true;
    }

    /**
     * Needs exactly one '@' and must not end with it: "merchant@upi" passes, while "merchant@" and
     * "a@b@upi" fail.
     */
    private boolean isVpaValid(String payeeVpa) {
        if (TextUtils.isEmpty(payeeVpa) || payeeVpa.endsWith("@")) {
            return false;
        }

        int count = 0;
        for (int i = 0; i < payeeVpa.length(); i++) {
            if (payeeVpa.charAt(i) == '@') {
                count++;
            }
        }
        return count == 1;
    }

    /**
     * Throws before any validation if no listener was given, since every failure is reported
     * through it.
     */
    private boolean validate() {

        if (listener == null) {
            throw new NullPointerException("SetPaytmUpiSdkListener cannot be null");
        }

        // A non-empty deep link takes precedence: it is used as-is, and the separate builder
        // fields are not checked or added.
        if (!TextUtils.isEmpty(deepLink)) {

            if (!isDeepLinkValid(deepLink)) {
                return false;
            } else {
                finalUpiString = deepLink;
                return true;
            }

        }

        // If Deeplink not passed by client
        if (TextUtils.isEmpty(payeeVpa) || !isVpaValid(payeeVpa)) {
            listener.onError(PaytmResponseCode.INVALID_PARAM, "Invalid PayeeVpa");
            return false;
        }

        // Required Upi Params
        upiDeepLink.appendQueryParameter("pa", payeeVpa);
        if (TextUtils.isEmpty(payeeName)) {
            listener.onError(PaytmResponseCode.INVALID_PARAM, "Invalid PayeeName");
            return false;
        }

        upiDeepLink.appendQueryParameter("pn", payeeName);
        if (TextUtils.isEmpty(merchantCode)) {
            listener.onError(PaytmResponseCode.INVALID_PARAM, "Invalid Merchant Code");
            return false;
        }

        upiDeepLink.appendQueryParameter("mc", merchantCode);
        if (TextUtils.isEmpty(transactionRefId)) {
            listener.onError(PaytmResponseCode.INVALID_PARAM, "Invalid TransactionRefId");
            return false;
        }

        upiDeepLink.appendQueryParameter("tid", transactionRefId);
        // An empty amount also fails here, because the pattern needs at least one digit.
        if (amount == null || !isAmountValid(amount)) {
            listener.onError(PaytmResponseCode.INVALID_PARAM, "Invalid Amount. It should be upto 2 decimal places");
            return false;
        }

        upiDeepLink.appendQueryParameter("am", amount);

        // Optional upi params
        if (!TextUtils.isEmpty(transactionRefId)) {
            upiDeepLink.appendQueryParameter("tr", transactionRefId);
        }

        if (!TextUtils.isEmpty(note)) {
            upiDeepLink.appendQueryParameter("tn", note);
        }

        if (!TextUtils.isEmpty(minimumAmount)) {
            upiDeepLink.appendQueryParameter("mam", minimumAmount);
        }

        if (!TextUtils.isEmpty(currency)) {
            upiDeepLink.appendQueryParameter("cu", currency);
        }

        if (!TextUtils.isEmpty(txtRefUrl)) {
            upiDeepLink.appendQueryParameter("url", txtRefUrl);
        }

        // Appended values are percent-encoded, so a space in the note becomes %20.
        finalUpiString = upiDeepLink.build().toString();
        return true;
    }

    /**
     * To initiate flow, call this method from your activity.
     */
    public void startTransaction(Context context) {

        upiDeepLink.scheme("upi")
                .authority("pay")
                .clearQuery();

        // On failure the listener has already received onError, and no activity is started.
        if (validate()) {
            Intent intent = new Intent(context, UpiOptionsActivity.class);
            intent.putExtra("data", finalUpiString);
            // When a deep link was passed, this is the builder's amount, not the link's am value.
            intent.putExtra("amount", amount);
            context.startActivity(intent);
        }
    }

    /**
     * The mandatory values come through the constructor; nothing is validated until
     * startTransaction.
     */
    public static class PaytmIntentUpiSdkBuilder {

        // Upi deep link
        public String payeeVpa;
        public String payeeName;
        public String merchantCode;
        public String transactionRefId;
        public String amount;
        public SetPaytmUpiSdkListener listener;

        // Optional Upi Params
        public String pspGeneratedId;
        public String note;
        public String minimumAmount;
        public String currency;
        public String txtRefUrl;
        public String deepLink;

        // -----------------------------------------Mandatory Params-----------------------------------------

        /**
         * @param payeeVpa        The VPA address of the payee to whom the money has to be sent,
         *                        Example :- merchant@upi
         * @param payeeName       Name of the payee to whom the money has to be sent.
         * @param merchantCode    The merchant code of the payee.
         * @param transactionRefId transaction id of the payment.
         *                        This is a mandatory parameter.
         * @param amount          Total amount of the transaction, with 2 decimal places.
         * @param listener        Callback method to send the final response of transaction
         */
        public PaytmIntentUpiSdkBuilder(String payeeVpa, String payeeName, String merchantCode, String transactionRefId,
                                        String amount, SetPaytmUpiSdkListener listener) {

            this.payeeVpa = payeeVpa;
            this.payeeName = payeeName;
            this.merchantCode = merchantCode;
            this.transactionRefId = transactionRefId;
            this.amount = amount;
            this.listener = listener;
        }

        // -----------------------------------------Optional Params-----------------------------------------

        /**
         * This needs to be set only in case you generate your own deep link and pass it within
         * {@link PaytmIntentUpiSdk}. It must start with upi://pay?
         * @param deepLink
         */
        public PaytmIntentUpiSdkBuilder setGenericDeepLink(String deepLink) {
            // When non-empty, this link replaces every other field when the UPI string is built.
            this.deepLink = deepLink;
            return this;
        }

        /**
         * Id generated by the PSP.
         */
        public PaytmIntentUpiSdkBuilder setPspGeneratedId(String pspGeneratedId) {
            this.pspGeneratedId = pspGeneratedId;
            return this;
        }

        // Transaction note.
        public PaytmIntentUpiSdkBuilder setTransactionNote(String note) {
            this.note = note;
            return this;
        }

        // minimum amount allowed to complete the transaction.
        public PaytmIntentUpiSdkBuilder setMinimumAmount(String minimumAmount) {
            this.minimumAmount = minimumAmount;
            return this;
        }

        // currency
        public PaytmIntentUpiSdkBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        // txnRefURL
        public PaytmIntentUpiSdkBuilder setTxnRefUrl(String txtRefUrl) {
            this.txtRefUrl = txtRefUrl;
            return this;
        }

        // Pass this builder object to the SDK.
        public PaytmIntentUpiSdk build() {
            return new PaytmIntentUpiSdk(this);
        }
    }
}
