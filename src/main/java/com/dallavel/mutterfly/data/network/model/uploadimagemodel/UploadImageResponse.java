/*
 * Extends BaseResponse with the url string returned after an upload, kept in profileImage and
 * returned unchanged by getProfileImage.
 */
package com.dallavel.mutterfly.data.network.model.uploadimagemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class UploadImageResponse extends BaseResponse {

    @Expose
    @SerializedName("url")
    public String profileImage;

    public String getProfileImage() {
        return profileImage;
    }
}
