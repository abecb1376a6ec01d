/*
 * Extends BaseResponse with the sharer_info object, parsed into a UserInfo and returned as is, or
 * null when absent.
 */
package com.dallavel.mutterfly.data.network.model.userinfomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class UserInfoResponse extends BaseResponse {

    @Expose
    @SerializedName("sharer_info")
    public UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
