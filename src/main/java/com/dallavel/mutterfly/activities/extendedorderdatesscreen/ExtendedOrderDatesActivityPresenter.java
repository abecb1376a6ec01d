/*
 * Handles the network and navigation work of the extend-order date screen. It fetches an order's
 * disabled dates through RetroClient asynchronously and sends a successful result to
 * view.setLayout. A server error message or a failure goes to the view as a message. It can also
 * open the add-order screen with the order and the built extension model. Both callbacks check
 * isViewAttached before using the view, because the activity may be gone by the time the reply
 * arrives.
 */
package com.dallavel.mutterfly.activities.extendedorderdatesscreen;

import android.content.Context;
import android.content.Intent;

import com.dallavel.mutterfly.activities.extendedaddorderscreen.ExtendedAddOrderActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.AddExtendedOrderModel;
import com.dallavel.mutterfly.data.network.model.extendordersmodels.ExtendedOrderDatesResponse;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;

public class ExtendedOrderDatesActivityPresenter extends BasePresenter<ExtendedOrderDatesActivityContract.ExtendedOrderDatesView> implements ExtendedOrderDatesActivityContract.ExtendedOrderDatesPresenter {

    public ExtendedOrderDatesActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callExtendesOrderDisableDatesApi(String orderId) {

        try {
            // The loader is shown before the request, and each outcome below hides it again.
            view.showLoading();
            // A missing connection surfaces as NotConnectedToInternetException thrown
            // synchronously from this chain, which is caught below.
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doExtendedOrderDisableDatesApiCall(orderId)
                    .enqueue(new RemoteCallback<ExtendedOrderDatesResponse>() {
                        @Override
                        public void onSuccess(ExtendedOrderDatesResponse response) {

                            // If the view has detached, the reply is dropped, so a closed activity
                            // is never touched.
                            if (!isViewAttached()) {
                                return;
                            }

                            view.hideLoading();

                            // A reply flagged as an error still arrives in onSuccess, so its
                            // server message is shown instead of the layout.
                            if (!response.isError()) {
                                //Success
                                view.setLayout(response);
                            } else {
                                view.showMessage(response.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(Throwable t) {

                            if (!isViewAttached()) {
                                return;
                            }

                            view.hideLoading();
                            view.showLongMessage(t.getMessage());
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            // Reached with no connection. The loader is hidden and the error message is shown.
            view.hideLoading();
            view.showLongMessage(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void launchExtendedAddOrderActivity(Order orderModel, AddExtendedOrderModel addExtendedOrderModel) {

        Intent intent = new Intent(context, ExtendedAddOrderActivity.class);
        // The order uses the same key this date screen read its own order from.
        intent.putExtra("parcelable_object", orderModel);
        intent.putExtra("parcelable_object_second", addExtendedOrderModel);
        // The context given to the constructor starts the next screen; the date activity passes
        // itself.
        context.startActivity(intent);

    }

    @Override
    public void requestCannotExtendOrderDialog() {
        // Only forwards to the view, with no attached check, so it is called from setLayout while
        // the view is live.
        view.showCannotExtendOrderDialog();
    }
}
