/*
 * Declares the two sides of the checkout screen. CheckoutPresenter takes the checkout input,
 * places an order or subscription, confirms payment, sends and verifies an OTP, and opens a call
 * intent. CheckoutView is what the presenter drives with the results: swapping fragments, starting
 * a Razorpay or Paytm flow, showing a dialog, or opening the confirmation screen.
 */
package com.dallavel.mutterfly.activities.checkoutscreen;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.addordermodel.AddOrderResponse;
import com.dallavel.mutterfly.data.network.model.addsubscriptionmodel.AddSubscriptionResponse;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;

import java.util.List;

public class CheckoutActivityContract {

    public interface CheckoutView extends IBaseView {
        //Fragments
        void setFragment(Fragment fragment);

        void setConnectionLostFragment();

        //Razorpay
        void initRazorPay(AddOrderResponse addOrderResponse);

        void initRazorPaySubscription(AddSubscriptionResponse addSubscriptionResponse);

        //Paytm
        void initPaytmPayment(AddOrderResponse addOrderResponse);

        void callConfirmCodOrder();

        void setOrderId(String id);

        /**
         * The presenter calls this when the order has a positive final amount, Paytm was not used,
         * and the cs flag is true.
         */
        void launchCodDailog(AddOrderResponse addOrderResponse);

        /**
         * The presenter calls this instead of any payment flow when the order's final amount is
         * zero or less.
         */
        void callConfirmOrderWithoutPayment(AddOrderResponse addOrderResponse);

        /**
         * Receives the order id and the verification flag from the confirm-order response, not
         * from the caller's arguments.
         */
        void launchOrderConfirmActivity(String orderId , boolean verificationRemaining);

    }

    public interface CheckoutPresenter extends IBasePresenter {
        /**
         * The implementation shows "Something went wrong" and makes no request when the phone,
         * pincode, cart id, resolved address id or stored email is empty. The couponCode list and
         * alternatePhone are not checked.
         */
        void callAddOrderApi(boolean cs, boolean paytm, String cartId, boolean useReferral, String alternatePhone, List<String> couponCode,
                             String notificationPhone, String notificationPincode, String notificationAddressId, boolean useFreePoints, boolean useWallet, int deliveryTimeSlot, String deliveryInstruction, String
                                     giftMessage, int deliveryMode, ProductSubType addOnDetails);

        /**
         * Needs the same values as callAddOrderApi, plus a non-empty subType.
         */
        void callAddSubscriptionApi(boolean cs, boolean paytm, String cartId, boolean useReferral, String alternatePhone, List<String> couponCode,
                             String notificationPhone, String notificationPincode, String notificationAddressId, boolean useFreePoints, boolean useWallet, int deliverySlotId,
                                    String deliveryInstruction, String giftMessage, int deliveryType, ProductSubType addOnDetails,String subType);

        /**
         * Only orderId is required; the implementation passes the last argument as the request's
         * final field.
         */
        void callConfirmOrderApi(String razorPayId, String orderId, String signature, Checksum checksum, String status);

        void callOtpApi(String alternatePhone, boolean isResend);

        void callVerifiyOtpApi(String mPhone, String otp);

        void lauchCallusIntent(Activity checkoutActivity);

        void requestFragment(Fragment fragment);
    }
}
