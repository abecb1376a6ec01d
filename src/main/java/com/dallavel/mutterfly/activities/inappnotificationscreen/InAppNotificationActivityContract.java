package com.dallavel.mutterfly.activities.inappnotificationscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.inappnotificationmodel.NotificationModel;

import java.util.List;

public class InAppNotificationActivityContract {

    /**
     * page is 1-based. navId is the resource id of a home bottom-navigation item.
     */
    public interface InAppNotificationPresenter extends IBasePresenter{
        void callGetNotificationApi(int page);
        void callNotificationCheckedApi(String notificationId);
        void requestHomeScreen(int navId);
    }

    /**
     * setNotificationData only ever receives non-empty lists. An empty or missing list triggers
     * setNoNotificationLayout instead.
     */
    public interface InAppNotificationView extends IBaseView{
        void setNotificationData(List<NotificationModel> notificationModels, int totalCount);
        void setNoNotificationLayout();
        /**
         * Called when a page after the first fails, so that the same page is asked for again.
         */
        void removeLoadingRow();
    }
}
