/*
 * Declares both sides of the disable-dates screen. The view marks blocked dates, shows the
 * confirmation dialog and finishes with a result. The presenter loads blocked dates, sends the
 * disable request and triggers the dialog.
 */
package com.dallavel.mutterfly.activities.disableproductcalenderscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

import java.util.List;

public class DisableProductCalendarActivityContract {

    public interface DisableProductCalendarView extends IBaseView {

        void setDisabledDates(List<String> disabledDatesList);

        void showDisableItemConfirmationDialog();

        void finishActivityForResult();

    }

    public interface DisableProductCalendarPresenter extends IBasePresenter {

        void callGetUserProductDisableDatesApi(String userProductId);

        /**
         * type carries the action; the activity passes "disable".
         */
        void callDisableItemApi(String userProductId, String startDate, String endDate,String type);

        void requestDisableItemConfirmationDialog();

    }

}
