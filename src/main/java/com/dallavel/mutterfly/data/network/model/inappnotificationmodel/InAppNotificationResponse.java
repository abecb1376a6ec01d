/*
 * Adds to BaseResponse a total count, an unread count and, under the JSON key result, the list of
 * NotificationModel items Gson reads for each notification.
 */
package com.dallavel.mutterfly.data.network.model.inappnotificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class InAppNotificationResponse extends BaseResponse {
    @Expose
    @SerializedName("totalCount")
    public int totalCount;
    /**
     * unreadCount has no getter, so callers read the public field.
     */
    @Expose
    @SerializedName("unreadCount")
    public int unreadCount;
    @Expose
    @SerializedName("result")
    public List<NotificationModel> notificationModelList;

    public List<NotificationModel> getNotificationModelList() {
        return notificationModelList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
