/*
 * Fetches notifications one page at a time and routes each outcome to the view: rows to
 * setNotificationData, an empty list to setNoNotificationLayout, and errors to a message. The
 * full-screen loading indicator covers only page 1; later pages rely on the view's placeholder
 * row, which every failure path removes through removeLoadingRow. It also marks notifications
 * checked through CommonApisHelper and restarts HomeActivity on a chosen navigation id.
 */
package com.dallavel.mutterfly.activities.inappnotificationscreen;

import android.content.Context;
import android.content.Intent;

import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.inappnotificationmodel.InAppNotificationResponse;

public class InAppNotificationActivityPresenter extends BasePresenter<InAppNotificationActivityContract.InAppNotificationView>
        implements InAppNotificationActivityContract.InAppNotificationPresenter{

    /**
     * Create a new instance of BasePresenter
     *
     * @param context the context object
     */
    public InAppNotificationActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callGetNotificationApi(final int page) {
        // A missing connection is thrown while the call is set up, so the catch below runs at once
        // rather than through the callback.
        try {
            if (page == 1) {
                view.showLoading();
            }
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doGetNotificationApiCall(page)
                    .enqueue(new RemoteCallback<InAppNotificationResponse>() {
                @Override
                public void onSuccess(InAppNotificationResponse response) {
                    // Responses arriving after the view has detached are dropped, so no view
                    // method runs on it.
                    if (!isViewAttached()) {
                        return;
                    }

                    if (page == 1) {
                        view.hideLoading();
                    }
                    // Example of an error response: on page 3, removeLoadingRow drops the
                    // placeholder and sets page back to 2, then the message is shown; on page 1
                    // the indicator is already hidden and there is no placeholder.
                    if (!response.isError()) {
                        if (response.getNotificationModelList() != null && !response.getNotificationModelList().isEmpty()) {
                            view.setNotificationData(response.getNotificationModelList(), response.getTotalCount());
                        } else {
                            view.setNoNotificationLayout();
                        }
                    } else {
                        if (page > 1) {
                            view.removeLoadingRow();
                        }
                        view.showMessage(response.getMessage());
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    if (!isViewAttached()) {
                        return;
                    }

                    // Page 1 has only the loading indicator to hide; later pages have a
                    // placeholder row to remove instead.
                    if (page == 1) {
                        view.hideLoading();
                    } else {
                        view.removeLoadingRow();
                    }
                    view.showLongMessage(throwable.getMessage());
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            // Same cleanup split as onFailed, so the view is never left loading when there is no
            // connection.
            if (page == 1) {
                view.hideLoading();
            } else {
                view.removeLoadingRow();
            }
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callNotificationCheckedApi(String notificationId) {
        // A new helper is made for each call; the presenter keeps no state for checked
        // notifications.
        new CommonApisHelper().callNotificationCheckedApi(context, notificationId);
    }

    @Override
    public void requestHomeScreen(int navId) {
        // Starts from the presenter's context with NEW_TASK and CLEAR_TASK, so HomeActivity opens
        // in a cleared task and this screen is not returned to; the navId travels under
        // "navigation_id", the key onClickNotification also uses.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("navigation_id", navId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
