/*
 * Holds one proof option that Gson parses from the "government" or "address_proof" lists of
 * VerificationObject: a name, a hint, a back-side flag and a list of image texts. toString returns
 * only the name, so wherever a Proof is turned into text it shows as that name, or as null when
 * the name is missing.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Proof{
    @Expose
    @SerializedName("name")
    public String idProofName;

    @Expose
    @SerializedName("hint")
    public String hint;

    @Expose
    @SerializedName("is_back")
    public boolean isBack;

    @Expose
    @SerializedName("image_text")
    public List<String> imageTextList;

    public String getHint() {
        return hint;
    }

    public String getIdProofName() {
        return idProofName;
    }

    public List<String> getImageTextList() {
        return imageTextList;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public void setIdProofName(String idProofName) {
        this.idProofName = idProofName;
    }

    @Override
    public String toString() {
        return idProofName;
    }
}
