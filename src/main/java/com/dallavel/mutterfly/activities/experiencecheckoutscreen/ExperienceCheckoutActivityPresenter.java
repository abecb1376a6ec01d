/*
 * Runs the network steps of experience checkout: it posts a new order, picks a payment route from
 * the reply, and later confirms the order with the payment result. callAddExperienceOrderApi
 * checks its inputs and sends the order. When the reply holds a positive amount, it hands off to
 * Paytm or Razorpay based on the flag given at call time; otherwise it asks the view to confirm
 * without payment. callConfirmExperienceApi sends the payment id, random order id, status and
 * checksum. On success it opens the confirmation screen, and it logs Answers events on network or
 * API failure. Each callback returns early once the view is detached.
 */
package com.dallavel.mutterfly.activities.experiencecheckoutscreen;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.RetrofitApiService;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.AddExperienceOrderResponse;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ConfirmExperienceRequest;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ConfirmExperienceResponse;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceOrderModel;
import com.dallavel.mutterfly.data.network.model.guestmodel.GuestModel;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;

import java.util.List;

import retrofit2.Call;

public class ExperienceCheckoutActivityPresenter extends BasePresenter<ExperienceCheckoutActivityContract.ExperienceCheckoutView> implements ExperienceCheckoutActivityContract.ExperienceCheckoutPresenter {
    public ExperienceCheckoutActivityPresenter(Context mContext) {
        super(mContext);
    }
    /**
     * Only experienceId, slotDate, timeSlot and phoneNumber must be non-null and non-empty;
     * coupon, payment mode and guests may be null. isPaytmAvailable is final because the async
     * callback reads it to choose the payment route.
     */
    @Override
    public void callAddExperienceOrderApi(final boolean isPaytmAvailable, String experienceId, String slotDate, String timeSlot, List<GuestModel> guests, String phoneNumber, String couponCode, String paymentMode, int quantity, boolean isPrivate, int duration) {
        if (experienceId != null && !experienceId.isEmpty()
                && slotDate != null && !slotDate.isEmpty()
                && timeSlot != null && !timeSlot.isEmpty()
                && phoneNumber != null && !phoneNumber.isEmpty()) {
            try {
                RetrofitApiService service = RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context));
                Call<AddExperienceOrderResponse> call = null;

                // With guests, the order is built with the guest list; without them, it uses the
                // constructor that takes no list. Both requests are tagged with the platform
                // "ANDROID".
                if (guests != null && !guests.isEmpty()) {
                    view.showLoading();
                    call = service.doAddExperienceOrderApiCall(new ExperienceOrderModel(isPaytmAvailable, experienceId, slotDate, timeSlot, guests, phoneNumber, couponCode, paymentMode, quantity, isPrivate, duration, "ANDROID"));
                } else {
                    view.showLoading();
                    call = service.doAddExperienceOrderApiCall(new ExperienceOrderModel(isPaytmAvailable, experienceId, slotDate, timeSlot, phoneNumber, couponCode, paymentMode, quantity, isPrivate, duration, "ANDROID"));
                }

                if (call != null) {
                    call.enqueue(new RemoteCallback<AddExperienceOrderResponse>() {
                        @Override
                        public void onFailed(Throwable t) {
                            // The reply can arrive after the activity has gone, so nothing touches
                            // the view unless it is still attached.
                            if (!isViewAttached())
                                return;
                            view.hideLoading();
                            view.showLongMessage(t.getMessage());
                        }

                        @Override
                        public void onSuccess(AddExperienceOrderResponse response) {
                            if (!isViewAttached())
                                return;
                            view.hideLoading();
                            // Example: a non-error reply with amount 0 skips payment and confirms
                            // directly, while amount 500 with isPaytmAvailable false opens
                            // Razorpay. An error reply only shows the server message.
                            if (!response.isError()) {
                                if (response.getAmount() > 0) {
                                    if (isPaytmAvailable) {
                                        view.initPaytmPayment(response);
                                    } else {
                                        view.initRazorPay(response);
                                    }
                                } else {
                                    view.callConfirmOrderWithoutPayment(response);
                                }
                            } else
                                view.showMessage(response.getMessage());

                        }
                    });
                }

            } catch (RetroClient.NotConnectedToInternetException e) {
                // The loader is hidden here and the user is told there is no connection.
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        } else
            view.showMessage("Something went wrong");
    }

    /**
     * A null paymentId is sent as an empty string, but the analytics events still record the raw
     * paymentId. Without a randomOrderId, no request is made.
     */
    @Override
    public void callConfirmExperienceApi(final String paymentId, final String randomOrderId, final String status, Checksum checksum) {
        final String paymentMode;
        if (paymentId != null) {
            paymentMode = paymentId;
        } else {
            paymentMode = "";
        }
        if (randomOrderId != null && !randomOrderId.isEmpty()) {
            // The loader is shown before the try, so the no-connection catch has a loader to hide.
            view.showLoading();
            try {
                RetrofitApiService service = RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context));
                final Call<ConfirmExperienceResponse> call = service.doConfirmExperienceApiCall(new ConfirmExperienceRequest(paymentMode, randomOrderId, status, checksum, "ANDROID"));
                call.enqueue(new RemoteCallback<ConfirmExperienceResponse>() {
                    @Override
                    public void onFailed(Throwable t) {
                        if (!isViewAttached())
                            return;
                        view.hideLoading();
                        view.showLongMessage(t.getMessage());
                        // A network failure is logged with the payment id and the throwable's
                        // message, so failed payments can be traced.
                        Answers.getInstance().logCustom(new CustomEvent("Experience payment failure due to network")
                                .putCustomAttribute("Payment Id", paymentId)
                                .putCustomAttribute("Message", t.getMessage()));
                    }

                    @Override
                    public void onSuccess(ConfirmExperienceResponse response) {
                        if (!isViewAttached())
                            return;

                        view.hideLoading();
                        // Only a non-error reply moves on, passing the server's order id to the
                        // confirmation screen.
                        if (!response.isError()) {
                            view.launchExperienceOrderConfirmActivity(response.getOrderId());
                        } else {
                            view.showMessage(response.getMessage());
                            // Logs both the order id and the random order id from the reply, with
                            // the payment id, to tie the failed confirmation to its payment.
                            Answers.getInstance().logCustom(new CustomEvent("Experience payment failure due to API call")
                                    .putCustomAttribute("Order Id", response.getOrderId())
                                    .putCustomAttribute("Random Order Id", response.getRandomOrderId())
                                    .putCustomAttribute("Payment Id", paymentId)
                                    .putCustomAttribute("Message", response.getMessage()));
                        }
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                view.showLongMessage("No internet connection. Please reconnect and try again.");
                e.printStackTrace();
            }
        } else
            view.showMessage("Something went wrong");
    }

    /**
     * Forwards the fragment straight to the view; no network or state is involved.
     */
    @Override
    public void requestFragment(Fragment fragment) {
        view.setFragment(fragment);
    }
}
