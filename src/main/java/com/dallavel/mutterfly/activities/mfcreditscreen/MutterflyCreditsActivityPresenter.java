/*
 * Fetches credit-log pages over the Retrofit client and passes each result to the view. Page 1 is
 * the first load and uses the full-screen loader. Later pages use the list's loading row, so their
 * failures call removeLoadingRow, which lets the same page be requested again.
 * launchInviteActivity starts InviteActivity with the "integer" extra.
 */
package com.dallavel.mutterfly.activities.mfcreditscreen;

import android.content.Context;
import android.content.Intent;

import com.dallavel.mutterfly.activities.invitescreen.InviteActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.referearnmodels.CreditLogsResponse;

public class MutterflyCreditsActivityPresenter extends BasePresenter<MutterflyCreditsActivityContract.MutterflyCreditsView> implements
        MutterflyCreditsActivityContract.MutterflyCreditsPresenter {


    public MutterflyCreditsActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callGetCreditsLogsApi(final int page) {
        try {
            // Only the first page shows the blocking loader; later pages rely on the loading row
            // already added by the activity.
            if (page == 1)
                view.showLoading();

            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doGetCreditsLogsApiCall(page)
                    .enqueue(new RemoteCallback<CreditLogsResponse>() {
                        @Override
                        public void onFailed(Throwable throwable) {
                            // A response that arrives after the view has detached is dropped
                            // without touching the view.
                            if (!isViewAttached())
                                return;

                            // A failed first page only needs the loader hidden; a later page also
                            // removes its loading row and steps page back.
                            if (page == 1)
                                view.hideLoading();
                            else
                                view.removeLoadingRow();

                            view.showLongMessage(throwable.getMessage());
                        }

                        @Override
                        public void onSuccess(CreditLogsResponse creditLogsResponse) {
                            if (!isViewAttached())
                                return;

                            // Page 1 hides the loader whether or not the body carries an error
                            // flag.
                            if (page == 1)
                                view.hideLoading();

                            // An error flag in the body shows the message instead of the data, and
                            // a later page's loading row is taken out.
                            if (!creditLogsResponse.isError())
                                view.setCreditsData(creditLogsResponse);
                            else {
                                if (page > 1)
                                    view.removeLoadingRow();
                                view.showMessage(creditLogsResponse.getMessage());
                            }
                        }
                    });
        }
        catch (RetroClient.NotConnectedToInternetException ex) {
            // Reached when there is no connection, before anything is enqueued; hideLoading runs
            // for every page, even though only page 1 showed the loader.
            view.hideLoading();
            if (page > 1)
                view.removeLoadingRow();
            view.showLongMessage(ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    public void launchInviteActivity() {

        Intent intent = new Intent(context, InviteActivity.class);

        // This key is the one MutterflyCreditsActivity checks on back press; here it is passed to
        // InviteActivity.
        intent.putExtra("integer", 1);

        context.startActivity(intent);
    }
}
