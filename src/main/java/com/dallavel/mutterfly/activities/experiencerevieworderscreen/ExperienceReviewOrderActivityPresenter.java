/*
 * Drives the review-order screen. It fetches pre-experience data over the network and hands a
 * successful response to the view's setOrderDate. Every other request is passed straight back to
 * the view, which holds all the pricing state and arithmetic.
 */
package com.dallavel.mutterfly.activities.experiencerevieworderscreen;

import android.content.Context;

import com.dallavel.mutterfly.activities.gstdetailsscreen.GstDetailsActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.PreExperienceResponse;

public class ExperienceReviewOrderActivityPresenter
        extends BasePresenter<ExperienceReviewOrderActivityContract.ExperienceReviewOrderView>
        implements ExperienceReviewOrderActivityContract.ExperienceReviewOrderPresenter {


    public ExperienceReviewOrderActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestNetAmoutAfterCreditsApplied(boolean checked) {
        // The presenter does no calculation here; the view recomputes credits, taxes and totals
        // itself.
        view.setNetAmoutAfterCreditsApplied(checked);
    }

    @Override
    public void lauchGstDetailsScreen() {
        view.launchActivity(GstDetailsActivity.class);
    }

    public void callPreExperienceApi() {
        try {
            // Loading is shown before the request is queued, and each outcome below hides it
            // again.
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doPreExperienceApiCall().enqueue(new RemoteCallback<PreExperienceResponse>() {
                @Override
                public void onFailed(Throwable throwable) {
                    // The response can arrive after the screen is gone, so nothing touches the
                    // view unless it is still attached.
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideLoading();
                    view.showLongMessage(throwable.getMessage());
                }

                @Override
                public void onSuccess(PreExperienceResponse response) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideLoading();
                    // A response flagged as an error only shows its message. setOrderDate is
                    // skipped, so the screen's content stays hidden.
                    if (!response.isError()) {
                        view.setOrderDate(response);
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            // Building the client can fail when there is no connection, and in that case no
            // callback will run to hide the loading indicator.
            view.hideLoading();
            view.showLongMessage(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void requestExperienceCheckoutActivity() {
        view.launchExperienceCheckoutActivity();
    }

}
