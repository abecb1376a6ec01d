/*
 * Gson reads a profession's "name" and its "is_verified" value, which stays an int and is returned
 * unchanged by getIsVerified; VerifiedData holds it under "profession_name".
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifiedWorkProfession {
    @Expose
    @SerializedName("name")
    public String VerifiedWorkname;

    @Expose
    @SerializedName("is_verified")
    public int isVerified;

    public int getIsVerified() {
        return isVerified;
    }

    public String getVerifiedWorkname() {
        return VerifiedWorkname;
    }
}
