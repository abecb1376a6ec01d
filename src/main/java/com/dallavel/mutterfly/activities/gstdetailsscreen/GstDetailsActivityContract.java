/*
 * Pairs the interfaces linking the GST screen and its presenter: the view receives values to show,
 * the presenter loads and saves them.
 */
package com.dallavel.mutterfly.activities.gstdetailsscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class GstDetailsActivityContract {

    public interface GstDetailsView extends IBaseView {

        void setGstDetails(String gstinName, String gstinNumber);
    }

    public interface GstDetailsPresenter extends IBasePresenter {

        void requestGstDetails();

        void callUpdateUserApi(String gstName, String gstNumber);
    }


}
