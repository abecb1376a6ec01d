/*
 * Extends BaseResponse with the single refer_code string, which getReferCode returns as parsed, or
 * null when the key is absent.
 */
package com.dallavel.mutterfly.data.network.model.referearnmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class UserReferCodeResponse extends BaseResponse {

    @Expose
    @SerializedName("refer_code")
    public String referCode;

    public String getReferCode() {
        return referCode;
    }
}
