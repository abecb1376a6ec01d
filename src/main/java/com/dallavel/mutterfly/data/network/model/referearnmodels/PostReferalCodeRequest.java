/*
 * Request body that pairs a referral code with a device label. Gson writes referalCode under
 * appliedReferCode and osType under deviceName, so the JSON keys differ from the field names.
 */
package com.dallavel.mutterfly.data.network.model.referearnmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostReferalCodeRequest {

    @Expose
    @SerializedName("appliedReferCode")
    public String referalCode;

    @Expose
    @SerializedName("deviceName")
    public String osType;

    public PostReferalCodeRequest(String referalCode, String osType) {
        this.referalCode = referalCode;
        this.osType = osType;
    }
}
