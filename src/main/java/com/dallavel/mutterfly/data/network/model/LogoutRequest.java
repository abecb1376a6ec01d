/*
 * Wraps the device id sent on logout, which Gson writes under the key device_id.
 */
package com.dallavel.mutterfly.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @SerializedName("device_id")
    @Expose
    public String deviceId;

    public LogoutRequest(String deviceId) {
        this.deviceId = deviceId;
    }
}
