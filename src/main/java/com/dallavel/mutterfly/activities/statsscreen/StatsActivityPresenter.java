/*
 * Starts the order stats request for the stats screen by handing the attached view, cast to
 * BaseActivity, to CommonApisHelper, which performs the call.
 */
package com.dallavel.mutterfly.activities.statsscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;

public class StatsActivityPresenter extends BasePresenter<StatsActivityContract.StatsView> implements StatsActivityContract.StatsPresenter {

    public CommonApisHelper apisHelper = new CommonApisHelper();

    public StatsActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callOrderStatsApi() {
        // With no attached view nothing is requested.
        if (!isViewAttached()) return;
        // The cast requires the attached view to be a BaseActivity; any other view type throws
        // ClassCastException here.
        apisHelper.callOrderStatsApi((BaseActivity) view,true);
    }
}
