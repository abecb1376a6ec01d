/*
 * Request body pairing a device id with its push registration token and an OS label, all set once
 * in the constructor and serialized under snake_case keys.
 */
package com.dallavel.mutterfly.data.network.model.fcmmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FcmRequest {

    @SerializedName("device_id")
    @Expose
    public String deviceId;
    @SerializedName("registration_token")
    @Expose
    public String fcmToken;
    @SerializedName("fcm_type")
    @Expose
    public String osType;

    public FcmRequest(String deviceId, String fcmToken, String osType) {
        this.deviceId = deviceId;
        this.fcmToken = fcmToken;
        this.osType = osType;
    }
}
