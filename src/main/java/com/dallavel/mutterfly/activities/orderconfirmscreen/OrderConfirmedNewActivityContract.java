/*
 * Declares the view and presenter interfaces for the new order-confirmed screen, built on the
 * shared IBaseView and IBasePresenter. The presenter side covers fetching details and invoices for
 * plain, extended, subscription and lender orders, along with sharing, store, invite, FAQ and
 * call-us navigation and paying a security deposit. The view side receives order data, performs
 * the two shares and shows the deposit-paid dialog.
 */
package com.dallavel.mutterfly.activities.orderconfirmscreen;

import android.app.Activity;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.OrderDetail;

public class OrderConfirmedNewActivityContract {
    public interface OrderConfirmedNewView extends IBaseView{
        void setOrderData(OrderDetail orderDetail);
        void shareViaFacebook();
        void shareViaWhatsapp();
        void showSecurityDepositPaidDialog();
    }

    public interface  OrderConfirmedNewPresenter extends IBasePresenter{
        void callOrderDetailsApi(String orderId, boolean orderType);
        void callNotificationCheckedApi(String notificationId);
        void requestHomeActivity();
        void requestShareViaFacebook();
        void requestShareViaWhatsapp();
        void callOrderInvoiceApi(String orderId, int orderType, boolean isRentalResource);
        void callExtendOrderDetailsApi(String orderId);
        void callExtendOrderInvoiceApi(String orderId);
        void redirectToPlaystore();
        void launchInviteActivity();
        void launchFaqActivity(int orderType);
        void lauchCallusIntent(Activity activity);
        void callSubscriptionOrderDetailsApi(String subscriptionId);
        void launchVerificationWalkthroughActivityIfNotShown();
        void callSubscriptionOrderInvoiceApi(String subscriptionId, String subscriptionUpdationDate, int planType);
        void callLenderOrderDetailsApi(String orderId);
        void callLenderOrderInvoiceApi(String subscriptionId, int planType, boolean isRentalResource);

        /**
         * lastFourDigits is an int, so leading zeros of the card digits are not kept in the value.
         */
        void callPaySecurityDepositApi(String securityDepositPaymentUrl, String paymentId, String paymentMethod, int lastFourDigits);
    }
}
