package com.dallavel.mutterfly.activities.mfcreditscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.referearnmodels.CreditLogsResponse;

/**
 * Credits screen view and presenter; pages start at 1, and only page 1 drives the loading
 * indicator.
 */
public class MutterflyCreditsActivityContract {

    public interface MutterflyCreditsView extends IBaseView {
        /**
         * Called with a response whose error flag is false.
         */
        void setCreditsData(CreditLogsResponse creditLogs);

        /**
         * Called when a page after the first fails, so that the same page is asked for again.
         */
        void removeLoadingRow();
    }

    public interface MutterflyCreditsPresenter extends IBasePresenter {
        void callGetCreditsLogsApi(int page);
        void launchInviteActivity();
    }
}
