/*
 * Adds only the "profile_pic_url" string to the BaseResponse fields; the empty constructor lets
 * callers build an instance with no arguments.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class VerifiedSocialResponse extends BaseResponse {

    @Expose
    @SerializedName("profile_pic_url")
    public String profilePicUrl;

    public VerifiedSocialResponse() {
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }
}
