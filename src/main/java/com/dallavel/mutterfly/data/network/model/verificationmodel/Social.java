/*
 * Gson reads the "facebook" and "linkedin" values as ints; the getters are named like boolean
 * checks but return those ints unchanged.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Social{
    @Expose
    @SerializedName("facebook")
    public int isFacebook;

    @Expose
    @SerializedName("linkedin")
    public int isLinkedIn;

    public int isFacebook() {
        return isFacebook;
    }

    public int isLinkedIn() {
        return isLinkedIn;
    }
}
