/*
 * Drives the order-confirmation screen: it fetches order, lender, extension or subscription order
 * details and invoice files through RetroClient, and routes screen actions such as FAQ, invite,
 * store rating, calling, sharing and returning home. Each network method shows the view's loading
 * indicator, enqueues an asynchronous call and, in its RemoteCallback, returns early if the view
 * is no longer attached before touching it. Detail responses end in view.setOrderData or an error
 * message, while invoice bodies are handed to DownloadFileAsync together with the view cast to
 * BaseActivity. The view, context and preferences fields used throughout are inherited from
 * BasePresenter.
 */
package com.dallavel.mutterfly.activities.orderconfirmscreen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.faqscreen.FaqActivity;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.invitescreen.InviteActivity;
import com.dallavel.mutterfly.activities.verificationwalkthroughscreen.VerificationWalkthroughActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.classes.DownloadFileAsync;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.OrderDetailResponse;
import com.dallavel.mutterfly.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Implements the contract's presenter interface; the view it drives must also be a BaseActivity,
 * because the invoice and security-deposit paths cast it to one.
 */
public class OrderConfirmedNewActivityPresenter extends BasePresenter<OrderConfirmedNewActivityContract.OrderConfirmedNewView> implements OrderConfirmedNewActivityContract.OrderConfirmedNewPresenter {

    /**
     * Only forwards the context to BasePresenter; this class keeps no state of its own.
     */
    public OrderConfirmedNewActivityPresenter(Context context) {
        super(context);

    }

    @Override
    public void callExtendOrderDetailsApi(String orderId) {
        // A null or empty id skips the request entirely: no loading indicator, no message and no
        // callback.
        if (orderId != null && !orderId.isEmpty()) {
            try {
                // Loading is shown before the call is set up, so every exit must hide it again:
                // onFailed, onSuccess and the catch block below each do so.
                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doExtendOrderDetailApiCall(orderId)
                        .enqueue(new RemoteCallback<OrderDetailResponse>() {
                            @Override
                            public void onFailed(Throwable error) {
                                // The callback runs only after the request completes, when the
                                // screen may already be gone; returning here keeps the code from
                                // calling into a detached view.
                                if (!isViewAttached()) {
                                    return;
                                }
                                view.hideLoading();
                                // Shows the throwable's own message in the long variant, whereas
                                // the invoice methods show a fixed text on failure.
                                view.showLongMessage(error.getMessage());
                            }

                            @Override
                            public void onSuccess(OrderDetailResponse response) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                view.hideLoading();
                                // isError is the server's flag inside a reply that did arrive;
                                // only when it is false is the order detail handed to the view.
                                if (!response.isError()) {
                                    view.setOrderData(response.getOrderDetail());
                                } else {
                                    view.showMessage(response.getMessage());
                                    // Also logs an event built from the order_failed_message
                                    // string with the server message appended; the application
                                    // context must be an AppController for this cast to succeed.
                                    AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(), context.getString(R.string.order_failed_message) + response.getMessage(), null);
                                }
                            }
                        });
            } catch (RetroClient.NotConnectedToInternetException e) {
                // Reached when setting up the call throws NotConnectedToInternetException; since
                // no callback will run, the indicator shown above is hidden here.
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void callExtendOrderInvoiceApi(String orderId) {
        // The id is passed to the request as given, without the null or empty check the detail
        // methods apply.
        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .downloadExtendOrderInvoiceFromUrl(orderId).enqueue(new RemoteCallback<ResponseBody>() {
                @Override
                public void onFailed(Throwable error) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideLoading();
                    view.showMessage("Failed to download invoice. Please try again");
                }

                @Override
                public void onSuccess(ResponseBody body) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // This path calls no hideLoading itself; the body and the view, cast to
                    // BaseActivity, are handed to DownloadFileAsync, and the cast throws if the
                    // view is some other type.
                    new DownloadFileAsync(body, (BaseActivity) view).execute();
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callLenderOrderDetailsApi(String orderId) {
        if (orderId != null && !orderId.isEmpty()) {
            try {
                view.showLoading();
                // Passes false as the second argument of doLenderOrderDetailApiCall, whereas
                // callOrderDetailsApi forwards its own isPreInvoice flag to doOrderDetailApiCall.
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doLenderOrderDetailApiCall(orderId, false)
                        .enqueue(new RemoteCallback<OrderDetailResponse>() {
                            @Override
                            public void onFailed(Throwable error) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                view.hideLoading();
                                view.showLongMessage(error.getMessage());
                            }

                            @Override
                            public void onSuccess(OrderDetailResponse response) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                view.hideLoading();
                                if (!response.isError()) {
                                    view.setOrderData(response.getOrderDetail());
                                } else {
                                    view.showMessage(response.getMessage());
                                    AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(), context.getString(R.string.order_failed_message) + response.getMessage(), null);
                                }
                            }
                        });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as callOrderInvoiceApi but through lenderInvoiceFileFromUrl; type and isPreInvoice
     * are forwarded unchanged.
     */
    @Override
    public void callLenderOrderInvoiceApi(String orderId, int type,boolean isPreInvoice) {
        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .lenderInvoiceFileFromUrl(orderId, type,isPreInvoice).enqueue(new RemoteCallback<ResponseBody>() {
                @Override
                public void onFailed(Throwable error) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideLoading();
                    view.showMessage("Failed to download invoice. Please try again");
                }

                @Override
                public void onSuccess(ResponseBody body) {
                    if (!isViewAttached()) {
                        return;
                    }
                    new DownloadFileAsync(body, (BaseActivity) view).execute();
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callNotificationCheckedApi(String orderId) {
        // Skips the call when the view is detached; otherwise a new CommonApisHelper performs the
        // request with the presenter's context and reports nothing back through this presenter.
        if (!isViewAttached()) {
            return;
        }
        CommonApisHelper commonApisHelper = new CommonApisHelper();
        commonApisHelper.callNotificationCheckedApi(context, orderId);
    }

    @Override
    public void callOrderDetailsApi(String orderId,boolean isPreInvoice) {
        // Shares the response handling of the extend and lender detail methods; only the endpoint
        // and the forwarded isPreInvoice flag differ.
        if (orderId != null && !orderId.isEmpty()) {
            try {
                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doOrderDetailApiCall(orderId,isPreInvoice)
                        .enqueue(new RemoteCallback<OrderDetailResponse>() {
                            @Override
                            public void onFailed(Throwable error) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                view.hideLoading();
                                view.showLongMessage(error.getMessage());
                            }

                            @Override
                            public void onSuccess(OrderDetailResponse response) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                view.hideLoading();
                                if (!response.isError()) {
                                    view.setOrderData(response.getOrderDetail());
                                } else {
                                    view.showMessage(response.getMessage());
                                    AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(), context.getString(R.string.order_failed_message) + response.getMessage(), null);
                                }
                            }
                        });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        }
    }

    /**
     * Generic invoice download: type and isPreInvoice go straight to downloadFileFromUrl, and the
     * result is saved through DownloadFileAsync like the other invoice paths.
     */
    @Override
    public void callOrderInvoiceApi(String orderId, int type,boolean isPreInvoice) {
        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .downloadFileFromUrl(orderId, type,isPreInvoice).enqueue(new RemoteCallback<ResponseBody>() {
                @Override
                public void onFailed(Throwable error) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideLoading();
                    view.showMessage("Failed to download invoice. Please try again");
                }

                @Override
                public void onSuccess(ResponseBody body) {
                    if (!isViewAttached()) {
                        return;
                    }
                    new DownloadFileAsync(body, (BaseActivity) view).execute();
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callPaySecurityDepositApi(String orderId, String paymentMode, String deviceType, int paidBy) {
        // Checked before the cast below, because the helper is given the view as a BaseActivity
        // along with the context and payment arguments.
        if (!isViewAttached()) {
            return;
        }
        CommonApisHelper commonApisHelper = new CommonApisHelper();
        commonApisHelper.callPaySecurityDepositApi((BaseActivity) view, context, orderId, paymentMode, deviceType, paidBy);
    }

    @Override
    public void callSubscriptionOrderDetailsApi(String subscriptionId) {
        // Keyed by a subscription id rather than an order id; an empty or null id skips the
        // request just as in the other detail methods.
        if (subscriptionId != null && !subscriptionId.isEmpty()) {
            try {
                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doSubscriptionOrderDetailApiCall(subscriptionId)
                        .enqueue(new RemoteCallback<OrderDetailResponse>() {
                            @Override
                            public void onFailed(Throwable error) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                view.hideLoading();
                                view.showLongMessage(error.getMessage());
                            }

                            @Override
                            public void onSuccess(OrderDetailResponse response) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                view.hideLoading();
                                if (!response.isError()) {
                                    view.setOrderData(response.getOrderDetail());
                                } else {
                                    view.showMessage(response.getMessage());
                                    AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(), context.getString(R.string.order_failed_message) + response.getMessage(), null);
                                }
                            }
                        });
            } catch (RetroClient.NotConnectedToInternetException e) {
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void callSubscriptionOrderInvoiceApi(String subscriptionId, String orderId, int type) {
        try {
            view.showLoading();
            Map<String, String> params = new HashMap<>();
            // Maps the int type to a query value: exactly 0 gives "lender", and any other value,
            // e.g. 1 or -1, gives "requester".
            if (type == 0) {
                params.put("type", "lender");
            } else {
                params.put("type", "requester");
            }
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doCallSubscriptionOrderInvoice(subscriptionId, orderId, params).enqueue(new RemoteCallback<ResponseBody>() {
                @Override
                public void onFailed(Throwable error) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideLoading();
                    view.showMessage("Failed to download invoice. Please try again");
                }

                @Override
                public void onSuccess(ResponseBody body) {
                    if (!isViewAttached()) {
                        return;
                    }
                    new DownloadFileAsync(body, (BaseActivity) view).execute();
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void lauchCallusIntent(Activity homeActivity) {
        // Passes the given activity and the city stored in preferences to
        // AppUtils.openCallUsIntent, which decides what to open.
        AppUtils.openCallUsIntent(homeActivity, preferences.getCity());
    }

    @Override
    public void launchFaqActivity(int screenNo) {
        Intent intent = new Intent(context, FaqActivity.class);
        // The FAQ screen receives the screen number under the extra key "integer".
        intent.putExtra("integer", screenNo);
        context.startActivity(intent);
    }

    @Override
    public void launchInviteActivity() {
        Intent intent = new Intent(context, InviteActivity.class);
        // Uses the same "integer" key as the FAQ launch but always sends 1.
        intent.putExtra("integer", 1);
        context.startActivity(intent);
    }

    @Override
    public void launchVerificationWalkthroughActivityIfNotShown() {
        // Reads the shown flag with false as the default, so a key that was never written counts
        // as not shown.
        boolean isShownOnce = preferences.getBooleanForKey("verification_walkthrough", false);
        if (!isShownOnce) {
            // Nothing here sets the flag, so each call opens the walkthrough again until true is
            // stored under "verification_walkthrough".
            view.launchActivity(VerificationWalkthroughActivity.class);
        }
    }

    @Override
    public void redirectToPlaystore() {
        try {
            // Tries the store app's market scheme first; if no installed app handles it,
            // startActivity throws ActivityNotFoundException.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            // Falls back to the web store page for the same package id; a failure here is not
            // caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    @Override
    public void requestHomeActivity() {
        // Clears the activity stack through the view and starts HomeActivity as the new root.
        view.finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
    }

    @Override
    public void requestShareViaFacebook() {
        // Sharing is left entirely to the view; the presenter adds no checks or data of its own,
        // and the WhatsApp request below works the same way.
        view.shareViaFacebook();
    }

    @Override
    public void requestShareViaWhatsapp() {
        view.shareViaWhatsapp();
    }
}
