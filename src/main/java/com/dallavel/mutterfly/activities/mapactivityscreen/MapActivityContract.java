/*
 * Pairs the map screen's view and presenter interfaces: the presenter's requestMapFragment leads
 * to the view's setMapFragment.
 */
package com.dallavel.mutterfly.activities.mapactivityscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class MapActivityContract {

    public interface MapView extends IBaseView {

        void setMapFragment();

    }

    public interface MapPresenter extends IBasePresenter {

        void requestMapFragment();

    }
}
