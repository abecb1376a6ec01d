/*
 * One in-app notification as Gson reads it from the JSON: text fields, an image and icon, a read
 * flag, an id and a nested data object that Gson maps into NotificationPayload. There are no
 * setters, so values come from deserialization or direct writes to the public fields.
 */
package com.dallavel.mutterfly.data.network.model.inappnotificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationModel {

    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("notification_type")
    public String notificationType;
    @Expose
    @SerializedName("user_id")
    public String userId;
    /**
     * Gson leaves checked false when the key is absent, since false is the field's default.
     */
    @Expose
    @SerializedName("checked")
    public boolean checked;
    @Expose
    @SerializedName("_id")
    public String notificationId;
    @Expose
    @SerializedName("icon")
    public String icon;
    @Expose
    @SerializedName("data")
    public NotificationPayload notificationPayload;
    @Expose
    @SerializedName("message")
    public String message;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public NotificationPayload getNotificationPayload() {
        return notificationPayload;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

}
