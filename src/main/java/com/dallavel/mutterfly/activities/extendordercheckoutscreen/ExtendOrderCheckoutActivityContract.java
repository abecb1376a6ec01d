/*
 * Declares the pair of interfaces for extended-order checkout. The view shows the payments
 * fragment, opens one of two gateways from the add-order response, and launches the confirmation
 * screen. The presenter supplies the fragment, creates the extension and then confirms it.
 * callAddExtendedOrderApi must succeed first, because the ids that callConfirmExtendedOrderApiCall
 * needs come from its response.
 */
package com.dallavel.mutterfly.activities.extendordercheckoutscreen;

import android.support.v4.app.Fragment;

import com.dallavel.mutterfly.activities.extendedaddorderscreen.ConfirmExtendedOrderResponse;
import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.ExtendedAddOrderResponse;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;

public class ExtendOrderCheckoutActivityContract {
    public interface ExtendOrderCheckoutView extends IBaseView{
        void setFragment(Fragment fragment);
        void initPaytmPayment(ExtendedAddOrderResponse extendedAddOrderResponse);
        void initRazorPay(ExtendedAddOrderResponse extendedAddOrderResponse);
        void launchOrderConfirmationActivity(ConfirmExtendedOrderResponse confirmExtendedOrderResponse);
    }

    public interface ExtendOrderCheckoutPresenter extends IBasePresenter{
        void requestFragment(Fragment fragment);
        /**
         * useWallet decides which of initPaytmPayment or initRazorPay the presenter triggers on
         * success.
         */
        void callAddExtendedOrderApi(boolean useWallet, String orderId, String startDate, String endDate);
        /**
         * For a Razorpay payment, paytm is null and transactionId holds the payment id; for Paytm,
         * transactionId is empty and paytm carries the checksum.
         */
        void callConfirmExtendedOrderApiCall(String orderId, String extendedOrderId, String extendedSecurityId, String transactionId, Checksum paytm, double cgstCharges, double sgstCharges);
    }
}
