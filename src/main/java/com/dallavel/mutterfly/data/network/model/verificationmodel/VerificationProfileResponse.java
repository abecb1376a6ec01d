/*
 * Adds the "verification_remaining" flag to the fields of BaseResponse; Gson leaves it false when
 * the key is absent.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class VerificationProfileResponse extends BaseResponse {

    @Expose
    @SerializedName("verification_remaining")
    public boolean isVerificationRemaining;

    public boolean isVerificationRemaining() {
        return isVerificationRemaining;
    }
}
