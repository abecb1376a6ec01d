/*
 * Runs the network side of the disable-dates screen for the activity it is given as its view.
 * Loading blocked dates shows a spinner and enqueues a request. On reply it hides the spinner and
 * either passes the date list to the view or shows the server's message. Disabling is handed to
 * CommonApisHelper together with the activity itself. The dialog request is simply echoed back to
 * the view.
 */
package com.dallavel.mutterfly.activities.disableproductcalenderscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.disableuserproductmodels.DisableProductDatesResponse;

public class DisableProductCalendarActivityPresenter extends BasePresenter<DisableProductCalendarActivityContract.DisableProductCalendarView> implements DisableProductCalendarActivityContract.DisableProductCalendarPresenter{

    public DisableProductCalendarActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callDisableItemApi(String userProductId, String startDate, String endDate,String type) {
        // Skips the request once the view is detached; the cast below requires the view to be a
        // BaseActivity, which the activity is.
        if (!isViewAttached())
            return;

        new CommonApisHelper().callEnableDisableItemApi((BaseActivity) view, context, userProductId, startDate, endDate, type);
    }

    @Override
    public void callGetUserProductDisableDatesApi(String userProductId) {
        // A missing or empty id ends here with a message and no request.
        if (userProductId == null || userProductId.isEmpty()) {
            view.showMessage("Something went wrong");
            return;
        }

        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doGetDisableProductDatesApiCall(userProductId)
                    .enqueue(new RemoteCallback<DisableProductDatesResponse>() {
                        @Override
                        public void onSuccess(DisableProductDatesResponse response) {
                            // The reply can arrive after the screen is gone, so both callbacks
                            // stop if the view is detached.
                            if (!isViewAttached())
                                return;

                            view.hideLoading();

                            // isError decides between filling the calendar and showing the
                            // server's message.
                            if (!response.isError())
                                ((DisableProductCalendarActivityContract.DisableProductCalendarView) view).setDisabledDates(response.getDatesList());
                            else
                                view.showMessage(response.getMessage());
                        }

                        @Override
                        public void onFailed(Throwable error) {
                            if (!isViewAttached())
                                return;

                            view.hideLoading();
                            view.showLongMessage(error.getMessage());
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException exception) {
            // Hides the spinner turned on just before the call that threw.
            view.hideLoading();
            view.showMessage("No internet connection");
            exception.printStackTrace();
        }
    }

    @Override
    public void requestDisableItemConfirmationDialog() {
        view.showDisableItemConfirmationDialog();
    }


}
