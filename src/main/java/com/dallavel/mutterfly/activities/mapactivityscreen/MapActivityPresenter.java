/*
 * Sends the map screen's request straight back to the view: requestMapFragment only calls
 * setMapFragment on the view it holds.
 */
package com.dallavel.mutterfly.activities.mapactivityscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;

public class MapActivityPresenter extends BasePresenter<MapActivityContract.MapView> implements MapActivityContract.MapPresenter {

    public MapActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestMapFragment() {
        view.setMapFragment();
    }
}
