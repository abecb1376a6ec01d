/*
 * Request body that registers a device's push token, sending the same keys as FcmRequest plus
 * is_login.
 */
package com.dallavel.mutterfly.data.network.model.fcmmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FcmPost {
    @SerializedName("device_id")
    @Expose
    public String deviceId;
    @SerializedName("registration_token")
    @Expose
    public String fcmToken;
    @SerializedName("fcm_type")
    @Expose
    public String osType;
    /**
     * Boxed Boolean, so it may be null; Gson by default leaves null fields out of the JSON it
     * writes.
     */
    @SerializedName("is_login")
    @Expose
    public Boolean isLogin;

    public FcmPost(String deviceId, String fcmToken, String osType, Boolean isLogin) {
        this.deviceId = deviceId;
        this.fcmToken = fcmToken;
        this.osType = osType;
        this.isLogin = isLogin;
    }
}
