/*
 * Fetches add-ons over the network for the add-ons screen and routes its navigation back to the
 * view. callGetAddonsApi checks its inputs, shows loading and queues the request. On reply it
 * hides loading and either passes the list to setAddonsData or shows the server's or the failure's
 * message.
 */
package com.dallavel.mutterfly.activities.addonsscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.AddonsRequest;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.AddonsResponse;

public class AddonsActivityPresenter extends BasePresenter<AddonsActivityContract.AddonsView> implements AddonsActivityContract.AddonsPresenter {

    public AddonsActivityPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void requestDeliveryOrSelfPickupActivity() {
        view.launchDeliveryOrSelfPickupActivity();
    }

    @Override
    public void callGetAddonsApi(String startDate, String endDate, String productId, String subType) {
        // subType is not checked; only start date, end date and product id must be non-empty. For
        // example, an empty end date shows the generic message and sends no request.
        if (startDate == null || startDate.isEmpty() || endDate == null || endDate.isEmpty() || productId == null || productId.isEmpty()) {
            view.showMessage("Something went wrong");
            return;
        }

        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doGetAddonsApiCall(new AddonsRequest(startDate, endDate, productId, subType)).enqueue(new RemoteCallback<AddonsResponse>() {
                @Override
                public void onSuccess(AddonsResponse response) {
                    // The reply can arrive after the screen is gone; returning early keeps a
                    // detached view from being touched.
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideLoading();

                    // The isError flag in the body decides success, so a delivered response can
                    // still end with only a message shown.
                    if (!response.isError()) {
                        view.setAddonsData(response.getAddonList());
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
            // This branch hides the loading shown just above and reports the missing connection
            // instead of a result.
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }
}
