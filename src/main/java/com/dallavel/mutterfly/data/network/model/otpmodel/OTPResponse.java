/*
 * Gson model for an OTP reply: adds the nested "user" object to the BaseResponse fields, and
 * getUser returns it.
 */
package com.dallavel.mutterfly.data.network.model.otpmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.models.User;

public class OTPResponse extends BaseResponse {
    @Expose
    @SerializedName("user")
    public User user;

    public User getUser() {
        return user;
    }
}
