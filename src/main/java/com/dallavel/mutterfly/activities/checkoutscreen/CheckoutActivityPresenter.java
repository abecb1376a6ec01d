/*
 * Turns checkout input into Retrofit calls and routes each result to the attached view. Adding an
 * order and adding a subscription both read the stored "user_data" user for the email and a
 * fallback address. If a required value is empty they stop with a generic message; otherwise they
 * enqueue the call, write the email back to preferences on success, and start a payment flow on
 * the view. After payment, callConfirmOrderApi sends the payment details and then either opens the
 * confirmation screen or shows the connection-lost fragment and logs an Answers event. Every
 * callback returns early once the view is detached, because responses can arrive after the screen
 * is gone.
 */
package com.dallavel.mutterfly.activities.checkoutscreen;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.addordermodel.AddOrderRequest;
import com.dallavel.mutterfly.data.network.model.addordermodel.AddOrderResponse;
import com.dallavel.mutterfly.data.network.model.addsubscriptionmodel.AddSubscriptionRequest;
import com.dallavel.mutterfly.data.network.model.addsubscriptionmodel.AddSubscriptionResponse;
import com.dallavel.mutterfly.data.network.model.confirmordermodel.ConfirmOrderRequest;
import com.dallavel.mutterfly.data.network.model.orderconfirmmodel.OrderConfirmResponse;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.models.UserEmail;
import com.dallavel.mutterfly.utils.AppUtils;

import java.util.List;

import retrofit2.Call;

public class CheckoutActivityPresenter extends BasePresenter<CheckoutActivityContract.CheckoutView> implements CheckoutActivityContract.CheckoutPresenter {
    public CheckoutActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callAddOrderApi(boolean cs, boolean paytm, String
            cartId, boolean useReferral, String alternatePhone, List<String> couponCode, String
                                        notificationPhone, String notificationPincode, String notificationAddressId, boolean useFreePoints, boolean useWallet,
                                int deliveryTimeSlot, String deliveryInstruction, String giftMessage, int deliveryMode, ProductSubType productSubType) {
        // May be null. In that case mail stays "" and the address fallback is skipped, so the
        // check below fails and no request is sent.
        User userData = AppUtils.deserializeAndGetFromPreference(context, "user_data", User.class);
        String mail = "";
        if (userData != null && userData.getEmail() != null) {
            mail = userData.getEmail().getEmail();
        }
        // Falls back to the first saved address only when the caller passed a null or empty id.
        // For example, "" with saved addresses [A, B] uses A's id, while a non-empty argument is
        // kept as given.
        String addressID = notificationAddressId;
        if ((notificationAddressId == null || notificationAddressId.isEmpty()) && userData != null && userData.getAddress() != null &&
                !userData.getAddress().isEmpty()) {
            addressID = userData.getAddress().get(0).getId();
        }

        // All five values must be non-null and non-empty. For example, a stored user without an
        // email gives "Something went wrong" without any network call.
        if (notificationPhone != null && !notificationPhone.isEmpty() && notificationPincode != null && !notificationPincode.isEmpty()
                && cartId != null && !cartId.isEmpty() && addressID != null && !addressID.isEmpty() && mail != null && !mail.isEmpty()) {
            Call<AddOrderResponse> call = null;
            try {
                // Shown before the client is built so the catch below can hide it if building or
                // calling throws NotConnectedToInternetException.
                view.showLoading();
                call = RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doAddOrderApiCall(new AddOrderRequest(cs, paytm, alternatePhone, couponCode,
                        notificationPhone, notificationPincode, cartId,
                        addressID, useFreePoints, useWallet, mail, deliveryTimeSlot, deliveryInstruction, giftMessage, deliveryMode, useReferral,
                        "ANDROID", productSubType));
                // Copied into a final local because the anonymous callback can only capture
                // effectively final variables, and mail is reassigned above.
                final String finalMail = mail;
                call.enqueue(new RemoteCallback<AddOrderResponse>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (!isViewAttached())
                            return;
                        view.hideLoading();
                        view.showLongMessage(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(AddOrderResponse addOrderResponse) {
                        if (!isViewAttached())
                            return;
                        view.hideLoading();
                        if (!addOrderResponse.isError()) {
                            // Reads the stored user again and saves back the email that was sent
                            // with the order.
                            User userData = AppUtils.deserializeAndGetFromPreference(context, "user_data", User.class);
                            UserEmail email = new UserEmail();
                            email.setEmail(finalMail);
                            userData.setEmail(email);
                            AppUtils.serializeAndStoreInPreference(context, "user_data", userData);
                            // Routing order: Paytm wins only when requested and the response
                            // carries Paytm data; then cs opens the dialog; otherwise Razorpay is
                            // used. For example, paytm true with no Paytm response and cs false
                            // goes to initRazorPay.
                            if (addOrderResponse.getFinalAmount() > 0) {
                                if (paytm && addOrderResponse.getPaytmResponse() != null)
                                    view.initPaytmPayment(addOrderResponse);
                                else if (cs) {
                                    view.launchCodDailog(addOrderResponse);
                                } else
                                    view.initRazorPay(addOrderResponse);
                            } else {
                                // A final amount of 0 or less skips every payment flow and goes
                                // straight to confirmation.
                                view.callConfirmOrderWithoutPayment(addOrderResponse);
                            }
                        } else {
                            // A server-flagged error keeps the user on checkout and shows the
                            // server's message.
                            view.showMessage(addOrderResponse.getMessage());
                        }
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                // The request was never enqueued, so the catch block itself clears the loading
                // indicator.
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }

        } else view.showMessage("Something went wrong");
    }

    @Override
    public void callAddSubscriptionApi(boolean cs, boolean paytm, String cartId, boolean useReferral, String alternatePhone, List<String> couponCode, String notificationPhone, String notificationPincode, String notificationAddressId, boolean useFreePoints, boolean useWallet, int deliverySlotId, String deliveryInstruction, String giftMessage, int deliveryType, ProductSubType addOnDetails, String subType) {
        User userData = AppUtils.deserializeAndGetFromPreference(context, "user_data", User.class);
        String mail = "";
        if (userData != null && userData.getEmail() != null) {
            mail = userData.getEmail().getEmail();
        }
        String addressID = notificationAddressId;
        if ((notificationAddressId == null || notificationAddressId.isEmpty()) && userData != null && userData.getAddress() != null &&
                !userData.getAddress().isEmpty()) {
            addressID = userData.getAddress().get(0).getId();
        }


        // Same checks as callAddOrderApi, plus subType must be non-empty.
        if (notificationPhone != null && !notificationPhone.isEmpty() && notificationPincode != null && !notificationPincode.isEmpty()
                && cartId != null && !cartId.isEmpty() && addressID != null && !addressID.isEmpty() && mail != null && !mail.isEmpty() && subType != null && !subType.isEmpty()) {
            try {
                Call<AddSubscriptionResponse> call=RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doAddSubscriptionApiCall(new AddSubscriptionRequest(alternatePhone,addressID,couponCode,
                                notificationPhone,notificationPincode,cartId,useFreePoints,useWallet,"ANDROID",
                                paytm,useReferral,cs,deliverySlotId,deliveryInstruction,giftMessage,deliveryType,addOnDetails,subType));

               final String finalMail = mail;
                call.enqueue(new RemoteCallback<AddSubscriptionResponse>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (!isViewAttached())
                            return;
                        view.hideLoading();
                        view.showLongMessage(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(AddSubscriptionResponse addSubscriptionResponse) {
                        if (!isViewAttached())
                            return;
                        // On success this always goes to the Razorpay subscription flow, whatever
                        // the paytm and cs flags were; those flags are only sent in the request.
                        if (!addSubscriptionResponse.isError()){
                           User userData= AppUtils.deserializeAndGetFromPreference(context,"user_data",User.class);
                            UserEmail email = new UserEmail();
                            email.setEmail(finalMail);
                            userData.setEmail(email);
                            AppUtils.serializeAndStoreInPreference(context,"user_data",userData);
                            // The view starts the subscription payment before the loading
                            // indicator is hidden.
                            view.initRazorPaySubscription(addSubscriptionResponse);
                            view.hideLoading();

                        }
                        else {
                            // Both outcomes hide loading themselves, because hiding happens inside
                            // each branch rather than before it.
                            view.hideLoading();
                            view.showMessage(addSubscriptionResponse.getMessage());

                        }
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }

        } else view.showMessage("Something went wrong");
    }

    @Override
    public void callConfirmOrderApi(String razorPayId, String orderId, String signature, Checksum paytmId, String deliveryTime) {

        // A null Razorpay id is sent as "", while the other payment fields are forwarded as given.
        String paymentId = razorPayId != null ? razorPayId : "";

        // Only orderId is checked; signature, checksum and the last argument may be null and are
        // passed through unchanged.
        if(orderId!=null) {
            Call<OrderConfirmResponse> call = null;
            try {

                view.showLoading();
                call = RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doConfirmOrderApiCall(new ConfirmOrderRequest(paymentId, orderId, signature, paytmId, "ANDROID",
                                deliveryTime));

                call.enqueue(new RemoteCallback<OrderConfirmResponse>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (!isViewAttached())
                            return;
                        view.hideLoading();
                        // A network failure during confirmation swaps in the connection-lost
                        // fragment rather than showing a message. It also logs an Answers event
                        // with the raw razorPayId and the throwable's message.
                        view.setConnectionLostFragment();
                        CustomEvent event = new CustomEvent("Order payment failure due to network")
                                .putCustomAttribute("Payment Id" ,razorPayId).putCustomAttribute("Message" , throwable.getMessage());
                        Answers.getInstance()
                                .logCustom(event);
                    }

                    @Override
                    public void onSuccess(OrderConfirmResponse orderConfirmResponse) {
                        if (!isViewAttached())
                            return;
                        view.hideLoading();
                        if (!orderConfirmResponse.isError()) {

                            // Both calls use the order id from the server response, not the
                            // orderId argument.
                            view.launchOrderConfirmActivity(orderConfirmResponse.getOrderId(),orderConfirmResponse.isVerificationRemaining());
                            view.setOrderId(orderConfirmResponse.getOrderId());

                        } else {
                            // A server-flagged error gets the same UI as a network failure but is
                            // logged under a separate event name, with the response's order ids.
                            view.setConnectionLostFragment();
                            CustomEvent event = new CustomEvent("Order payment failure due to API call")
                                    .putCustomAttribute("Order Id" ,orderConfirmResponse.getOrderId())
                                    .putCustomAttribute("Random Order Id" ,orderConfirmResponse.getRandomOrderId())
                                    .putCustomAttribute("Pament Id" ,razorPayId).putCustomAttribute("Message" , orderConfirmResponse.getMessage());
                            Answers.getInstance()
                                    .logCustom(event);
                        }
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                // No connection before enqueueing also shows the connection-lost fragment, but
                // without logging an event.
                view.setConnectionLostFragment();
                e.printStackTrace();
            }
        }else view.showMessage("Something went wrong");
    }

    @Override
    public void callOtpApi(String alternatePhone, boolean isResend) {
        // The attached view must be a BaseActivity, or the cast throws ClassCastException; this
        // applies to callVerifiyOtpApi too.
        new CommonApisHelper().callSendOrResendOtpApi((BaseActivity) view, alternatePhone, isResend);

    }

    @Override
    public void callVerifiyOtpApi(String mPhone, String otp) {
        // 3: OTP verification for order confirmation
        new CommonApisHelper().callVerifyOtpApiCall((BaseActivity) view, mPhone, otp, 3);
    }

    @Override
    public void lauchCallusIntent(Activity checkoutActivity) {
        // The city comes from the preferences inherited from BasePresenter.
        AppUtils.openCallUsIntent(checkoutActivity, preferences.getCity());
    }

    @Override
    public void requestFragment(Fragment fragment) {
        // A pure pass-through; the presenter keeps no fragment state of its own.
        view.setFragment(fragment);
    }
}
