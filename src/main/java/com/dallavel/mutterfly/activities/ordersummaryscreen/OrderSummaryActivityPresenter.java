/*
 * Drives the order summary screen. callPreOrderApi checks its inputs, shows a loader and queues
 * one pre-order request through the HTTP client, then passes the returned order summary to the
 * view or shows an error. Every other method forwards one-to-one to the view and passes its flag
 * through unchanged. The view and context fields come from the base presenter. The asynchronous
 * callbacks check that the view is still attached before using it, so a screen closed mid-request
 * is left untouched.
 */
package com.dallavel.mutterfly.activities.ordersummaryscreen;

import android.app.Activity;
import android.content.Context;

import com.dallavel.mutterfly.activities.gstdetailsscreen.GstDetailsActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.preordermodel.PreOrderRequest;
import com.dallavel.mutterfly.data.network.model.preordermodel.PreOrderResponse;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;
import com.dallavel.mutterfly.utils.AppUtils;

import java.util.List;

public class OrderSummaryActivityPresenter extends BasePresenter<OrderSummaryActivityContract.OrderSummaryView> implements OrderSummaryActivityContract.OrderSummaryPresenter {

    public OrderSummaryActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callPreOrderApi(String cityId, String prodId, List<String> addonIds, String date, boolean isWeekdaysIsChecked, ProductSubType productSubType, String couponCode) {
        // City, product and date must be non-null and non-empty, while addonIds, productSubType
        // and couponCode go into the request unchecked. A failed check returns before showLoading,
        // so no hideLoading is owed.
        if (cityId == null || cityId.isEmpty() || prodId == null || prodId.isEmpty() || date == null || date.isEmpty()) {
            view.showMessage("Something went wrong");
            return;
        }
        try {
            // The loader is hidden again on each path below that still has a view: onFailed,
            // onSuccess and the no-internet catch.
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doPreOrderApiCall(new PreOrderRequest(cityId, prodId, addonIds, date, isWeekdaysIsChecked, productSubType, couponCode))
                    .enqueue(new RemoteCallback<PreOrderResponse>() {
                        @Override
                        public void onFailed(Throwable error) {
                            // The reply can arrive after the screen has detached; returning here
                            // skips hideLoading because no view is left to update.
                            if (!OrderSummaryActivityPresenter.this.isViewAttached()) {
                                return;
                            }
                            view.hideLoading();
                            view.showLongMessage(error.getMessage());
                        }

                        @Override
                        public void onSuccess(PreOrderResponse data) {
                            if (!OrderSummaryActivityPresenter.this.isViewAttached()) {
                                return;
                            }
                            view.hideLoading();
                            // An error response shows the server's message. A non-error response
                            // without a summary object only hides the loader and changes nothing
                            // else.
                            if (!data.isError()) {
                                if (data.getOrderSummaryObject() != null) {
                                    view.setData(data.getOrderSummaryObject());
                                }
                            } else {
                                view.showMessage(data.getMessage());
                            }
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void lauchCallusIntent(Activity context) {
        // The call-us intent uses the city held in preferences.
        AppUtils.openCallUsIntent(context, preferences.getCity());
    }

    @Override
    public void lauchGstDetailsScreen() {
        // Uses the base view's generic launchActivity rather than a method of its own in the
        // contract.
        view.launchActivity(GstDetailsActivity.class);
    }

    @Override
    public void requestCheckoutActivity() {
        view.launchCheckoutActivity();
    }

    @Override
    public void requestTotalValuePayable(boolean fetchedCredits) {
        view.setTotalValuePayable(fetchedCredits);
    }

    @Override
    public void requestNetAmoutAfterCreditsApplied(boolean fetchedCredits) {
        view.setNetAmoutAfterCreditsApplied(fetchedCredits);
    }

    @Override
    public void requestLearnMoreDialog(boolean show) {
        view.showLearnMoreDialog(show);
    }
}
