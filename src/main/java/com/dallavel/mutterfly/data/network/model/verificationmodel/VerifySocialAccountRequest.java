/*
 * Request body pairing a "social_type" string with a "social" payload of any type; Gson serializes
 * a field declared as Object by its runtime class, so any object shape can be sent.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifySocialAccountRequest{
    @Expose
    @SerializedName("social_type")
    public String accountType;

    @Expose
    @SerializedName("social")
    public Object socialObject;

    public VerifySocialAccountRequest(String socialAccount, Object socialObject) {
        this.accountType = socialAccount;
        this.socialObject = socialObject;
    }

}
