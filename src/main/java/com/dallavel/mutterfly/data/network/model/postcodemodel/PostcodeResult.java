/*
 * Result of a postcode check: a message plus two flags for eligibility and whether to call, which
 * Gson fills from "message", "eligibilty" and "call".
 */
package com.dallavel.mutterfly.data.network.model.postcodemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostcodeResult {
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * Primitive boolean, so a missing key leaves it false.
     */
    @Expose
    @SerializedName("eligibilty")
    public boolean isEligible;
    @Expose
    @SerializedName("call")
    public boolean doCall;

    public String getMessage() {
        return message;
    }

    public boolean isDoCall() {
        return doCall;
    }

    public boolean isEligible() {
        return isEligible;
    }
}
