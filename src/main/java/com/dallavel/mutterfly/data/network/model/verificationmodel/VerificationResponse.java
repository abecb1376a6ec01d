/*
 * Top-level verification reply: besides the BaseResponse fields, Gson fills a first-visit flag,
 * the offered options from "vobject" as a VerificationObject, and the user's submitted state from
 * "data" as VerifiedData.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class VerificationResponse extends BaseResponse {

    /**
     * No getter exists for this flag, so callers read the public field directly.
     */
    @Expose
    @SerializedName("this_first_visit")
    public boolean isFirstVisit;

    @Expose
    @SerializedName("vobject")
    public VerificationObject verificationObject;

    @Expose
    @SerializedName("data")
    public VerifiedData verifiedData;

    public VerificationObject getVerificationObject() {
        return verificationObject;
    }

    public VerifiedData getVerifiedData() {
        return verifiedData;
    }
}
