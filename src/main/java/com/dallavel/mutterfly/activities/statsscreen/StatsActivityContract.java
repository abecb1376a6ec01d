/*
 * Declares the stats screen's MVP pair: the presenter's callOrderStatsApi starts the fetch, and
 * the view's setOrderStatsData receives the resulting StatsResponse.
 */
package com.dallavel.mutterfly.activities.statsscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.statsmodel.StatsResponse;

public class StatsActivityContract {

    /**
     * MVP View
     */
    public interface StatsView extends IBaseView {
        void setOrderStatsData(StatsResponse statsResponse);

    }

    /**
     * MVP presenter
     */
    public interface StatsPresenter extends IBasePresenter {
        void callOrderStatsApi();

    }
}
