/*
 * Holds the user's current verification state parsed from the "data" key: an overall int flag, a
 * list of ID proof records, profession details, the work email and two identifiers. The
 * "profession" key carries a plain string, while "profession_name" carries a
 * VerifiedWorkProfession with its own flag; isVerified returns the int, not a boolean.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifiedData{

    @Expose
    @SerializedName("is_verified")
    public int isVerified;

    @Expose
    @SerializedName("id_proof")
    public List<VerifiedIdProofObject> verifiedIdProof;

    @Expose
    @SerializedName("profession_name")
    public VerifiedWorkProfession VerifiedWorkProfession;

    @Expose
    @SerializedName("profession")
    public String VerifiedProfession;

    @Expose
    @SerializedName("work_email")
    public VerifyUserEmail workEmail;

    @Expose
    @SerializedName("user_id")
    public String verifiedUserId;

    /**
     * "_id" is this record's own id, kept apart from "user_id"; neither has a getter.
     */
    @Expose
    @SerializedName("_id")
    public String id;

    public String getVerifiedProfession() {
        return VerifiedProfession;
    }

    public VerifiedWorkProfession getVerifiedWorkProfession() {
        return VerifiedWorkProfession;
    }

    public List<VerifiedIdProofObject> getVerifiedIdProof() {
        return verifiedIdProof;
    }

    public int isVerified() {
        return isVerified;
    }

    public VerifyUserEmail getWorkEmail() {
        return workEmail;
    }
}
