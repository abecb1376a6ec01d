/*
 * Drives the order confirmation screen. It checks its input, shows a loading indicator, starts
 * asynchronous calls through RetroClient and sends each outcome back to the view held by
 * BasePresenter. Two paths fetch order details, plain and extended; each either pushes the
 * OrderDetail into the view or shows the server message and logs a failure event. Two more fetch
 * an invoice body and hand it to DownloadFileAsync. Every callback first checks isViewAttached, so
 * a response that arrives after the view is detached is dropped, while the navigation and share
 * requests simply forward to the view.
 */
package com.dallavel.mutterfly.activities.orderconfirmscreen;

import android.content.Context;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.classes.DownloadFileAsync;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.orderdetailmodel.OrderDetailResponse;
import com.dallavel.mutterfly.utils.AppUtils;

import okhttp3.ResponseBody;

public class OrderConfirmActivityPresenter extends BasePresenter<OrderConfirmActivityContract.OrderConfirmView> implements
        OrderConfirmActivityContract.OrderConfirmPresenter {
    public OrderConfirmActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestHomeActivity() {
        // Clears the activity stack and opens HomeActivity; there is no attachment check here, so
        // the view must be present when this is called.
        view.finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
    }

    @Override
    public void callOrderDetailsApi(String orderId,boolean orderType) {
        // A null or empty id returns at once, without showing the loader or starting a request.
        if(orderId!=null && !orderId.isEmpty()){
            try{
                // The loader is shown before the client is built, so the catch below can hide it
                // if the connectivity check throws.
                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doOrderDetailApiCall(orderId,orderType)
                        .enqueue(new RemoteCallback<OrderDetailResponse>() {
                    @Override
                    public void onSuccess(OrderDetailResponse body) {
                        // Once the view is detached all view work is skipped, including hiding the
                        // loader.
                        if(!isViewAttached())   return;
                        view.hideLoading();
                        // A successful response can still carry an error flag; only when that flag
                        // is false is the order detail handed to the view.
                        if(!body.isError()){
                            view.setOrderData(body.getOrderDetail());
                        }
                        else {
                            view.showMessage(body.getMessage());
                            // Logs a failure event named by the order_failed_message string
                            // followed by the server message; the cast requires the application
                            // context to be an AppController.
                            AppUtils.addEventToFb(((AppController)context.getApplicationContext()).getDefaultFbLogger() , context.getString(R.string.order_failed_message)+body.getMessage(),null);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if(!isViewAttached())   return;
                        view.hideLoading();
                        // Failures without a response body show the throwable's own message as a
                        // long message.
                        view.showLongMessage(throwable.getMessage());
                    }
                });
            }
            catch (RetroClient.NotConnectedToInternetException ex){
                // Reached when RetroClient cannot build a client without connectivity, so no
                // request was queued.
                view.hideLoading();
                view.showMessage("No internet connection");
                ex.printStackTrace();
            }
        }
    }


    @Override
    public void callNotificationCheckedApi(String notificationId) {
        // The mark-as-read call only starts while the view is attached, and the request itself is
        // delegated to CommonApisHelper with the presenter's context.
        if(!isViewAttached())   return;
        new CommonApisHelper().callNotificationCheckedApi(context, notificationId);
    }

    @Override
    public void requestShareViaFacebook() {
        view.shareViaFacebook();
    }

    @Override
    public void requestShareViaWhatsapp() {
        view.shareViaWhatsapp();
    }

    @Override
    public void callExperienceInvoiceApi(String orderId) {
        // The order id is passed to the endpoint as given, with no null or empty check.
        try{
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).experienceInvoiceFromUrl(orderId)
                    .enqueue(new RemoteCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody body) {
                    if(!isViewAttached())   return;
                    // The raw body goes to DownloadFileAsync with the view cast to BaseActivity,
                    // so the view must be a BaseActivity; the loader is not hidden on this path.
                    new DownloadFileAsync(body, (BaseActivity) view).execute();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    if(!isViewAttached())   return;
                    view.hideLoading();
                    // Every failure gets the same fixed retry message rather than the throwable's
                    // text.
                    view.showMessage("Failed to download invoice. Please try again");
                }
            });
        }
        catch (RetroClient.NotConnectedToInternetException ex){
            view.hideLoading();
            view.showMessage("No internet connection");
            ex.printStackTrace();
        }
    }

    @Override
    public void callExtendOrderDetailsApi(String orderId) {
        // Same flow as callOrderDetailsApi, but against the extend-order endpoint and with no
        // order type.
        if(orderId!=null && !orderId.isEmpty()){
            try{
                view.showLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doExtendOrderDetailApiCall(orderId)
                        .enqueue(new RemoteCallback<OrderDetailResponse>() {
                    @Override
                    public void onSuccess(OrderDetailResponse body) {
                        if(!isViewAttached())   return;
                        view.hideLoading();
                        if(!body.isError()){
                            view.setOrderData(body.getOrderDetail());
                        }
                        else {
                            view.showMessage(body.getMessage());
                            AppUtils.addEventToFb(((AppController)context.getApplicationContext()).getDefaultFbLogger() , context.getString(R.string.order_failed_message)+body.getMessage(),null);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if(!isViewAttached())   return;
                        view.hideLoading();
                        view.showLongMessage(throwable.getMessage());
                    }
                });
            }
            catch (RetroClient.NotConnectedToInternetException ex){
                view.hideLoading();
                view.showMessage("No internet connection");
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void callExtendOrderInvoiceApi(String orderId) {
        try{
            view.showLoading();
            // Mirrors callExperienceInvoiceApi but fetches the extended-order invoice.
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).downloadExtendOrderInvoiceFromUrl(orderId)
                    .enqueue(new RemoteCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody body) {
                    if(!isViewAttached())   return;
                    new DownloadFileAsync(body, (BaseActivity) view).execute();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    if(!isViewAttached())   return;
                    view.hideLoading();
                    view.showMessage("Failed to download invoice. Please try again");
                }
            });
        }
        catch (RetroClient.NotConnectedToInternetException ex){
            view.hideLoading();
            view.showMessage("No internet connection");
            ex.printStackTrace();
        }
    }



}
