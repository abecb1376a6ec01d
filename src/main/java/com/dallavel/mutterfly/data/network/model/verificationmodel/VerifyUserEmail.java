/*
 * Work email state from the "work_email" key of VerifiedData: the address and an int "is_verified"
 * flag, each returned unchanged by its getter.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyUserEmail {
    @Expose
    @SerializedName("is_verified")
    public int isVerified;

    @Expose
    @SerializedName("email")
    public String verifiedUserEmail;

    public int getIsVerified() {
        return isVerified;
    }

    public String getVerifiedUserEmail() {
        return verifiedUserEmail;
    }
}
