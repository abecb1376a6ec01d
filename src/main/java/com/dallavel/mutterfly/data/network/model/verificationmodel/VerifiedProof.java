/*
 * Verification status of one proof: an int flag, the main ID type, an int id and the uploaded
 * images from "id_pic" as ProofImages.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifiedProof {
    @Expose
    @SerializedName("is_verified")
    public int isProofVerified;

    @Expose
    @SerializedName("main_id_type")
    public String mainProofType;

    /**
     * Gson parses this as an int, so the JSON value must be numeric.
     */
    @Expose
    @SerializedName("_id")
    public int proofId;

    @Expose
    @SerializedName("id_pic")
    public List<ProofImages> proofImagesList;

    public int getIsProofVerified() {
        return isProofVerified;
    }

    public String getMainProofType() {
        return mainProofType;
    }

    public List<ProofImages> getProofImagesList() {
        return proofImagesList;
    }
}
