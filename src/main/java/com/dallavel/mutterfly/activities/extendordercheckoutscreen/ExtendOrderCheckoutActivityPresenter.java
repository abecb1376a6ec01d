/*
 * Handles the two server calls of extended-order checkout and drives the view from their results.
 * The add call validates the order and dates, posts the extension, and on success hands the
 * response to the view to open the gateway picked by useWallet. The confirm call posts the order,
 * extension ids, payment reference and taxes after payment, and on success asks the view to open
 * the confirmation screen. Both calls show loading before sending and hide it on every reply,
 * ignore replies that arrive after the view detaches, and show server errors as messages.
 */
package com.dallavel.mutterfly.activities.extendordercheckoutscreen;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dallavel.mutterfly.activities.extendedaddorderscreen.ConfirmExtendedOrderRequest;
import com.dallavel.mutterfly.activities.extendedaddorderscreen.ConfirmExtendedOrderResponse;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.AddExtendedOrderModel;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.ExtendedAddOrderResponse;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;

public class ExtendOrderCheckoutActivityPresenter extends BasePresenter<ExtendOrderCheckoutActivityContract.ExtendOrderCheckoutView> implements ExtendOrderCheckoutActivityContract.ExtendOrderCheckoutPresenter {

    public ExtendOrderCheckoutActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestFragment(Fragment fragment) {
        view.setFragment(fragment);
    }

    @Override
    public void callAddExtendedOrderApi(boolean useWallet, String orderId, String startDate, String endDate) {
        // Every one of the three strings must be non-null and non-empty; otherwise no request is
        // sent and only a generic message is shown.
        if (orderId != null && !orderId.isEmpty() && startDate != null && !startDate.isEmpty() && endDate != null && !endDate.isEmpty()) {
            try {

                view.showLoading();

                // Building the client can throw NotConnectedToInternetException, which the catch
                // below turns into a message; "ANDROID" tags the request's platform.
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doAddExtendedOrderApiCall(new AddExtendedOrderModel(useWallet, orderId, startDate, endDate, "ANDROID"))
                        .enqueue(new RemoteCallback<ExtendedAddOrderResponse>() {
                    @Override
                    public void onFailed(Throwable error) {
                        // A reply that arrives after the view detaches is dropped without touching
                        // the view.
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideLoading();
                        view.showLongMessage(error.getMessage());
                    }
                    @Override
                    public void onSuccess(ExtendedAddOrderResponse extendedAddOrderResponse) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideLoading();
                        if (!extendedAddOrderResponse.isError()) {
                            // true leads to Paytm and false to Razorpay; the response is passed
                            // whole so the view can read the ids and amounts.
                            if (useWallet) {
                                view.initPaytmPayment(extendedAddOrderResponse);
                            } else {
                                view.initRazorPay(extendedAddOrderResponse);
                            }
                        }else {
                            // A reply the server flags as an error shows its message, and no
                            // payment starts.
                            view.showMessage(extendedAddOrderResponse.getMessage());
                        }
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                // Loading was shown just before the client was built, so it is hidden again here.
                view.hideLoading();
                e.printStackTrace();
                view.showMessage("No internet connection");
            }
        } else {
            view.showMessage("Something went wrong");
        }
    }

    @Override
    public void callConfirmExtendedOrderApiCall(String orderId, String extendedOrderId, String extendedSecurityId, String transactionId, Checksum paytm, double cgstCharges, double sgstCharges) {

        // A null id is turned into an empty string, so the Paytm path and a missing id send the
        // same value.
        if (transactionId == null) {
            transactionId = "";
        }
        // The extension ids come from the earlier add-order response; if either is absent, the
        // confirm is not sent.
        if (orderId != null && !orderId.isEmpty() && extendedOrderId != null && !extendedOrderId.isEmpty() && extendedSecurityId != null && !extendedSecurityId.isEmpty()) {
            try {

                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doConfirmExtendedOrderApiCall(new ConfirmExtendedOrderRequest(orderId, extendedOrderId, extendedSecurityId, transactionId, paytm, cgstCharges, sgstCharges, "ANDROID"))
                        .enqueue(new RemoteCallback<ConfirmExtendedOrderResponse>() {
                    @Override
                    public void onFailed(Throwable error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideLoading();
                        view.showLongMessage(error.getMessage());
                    }

                    @Override
                    public void onSuccess(ConfirmExtendedOrderResponse confirmExtendedOrderResponse) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideLoading();
                        if (!confirmExtendedOrderResponse.isError()) {
                            view.launchOrderConfirmationActivity(confirmExtendedOrderResponse);
                        } else {
                            view.showMessage(confirmExtendedOrderResponse.getMessage());
                        }
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                e.printStackTrace();
                // This call runs after payment, so the message tells the user that the payment
                // went through but the extension still needs confirming.
                view.showLongMessage("No internet connection. Your payment is done but the extension is not confirmed yet; please try again.");
            }
        } else {
            view.showMessage("Something went wrong");
        }
    }
}
