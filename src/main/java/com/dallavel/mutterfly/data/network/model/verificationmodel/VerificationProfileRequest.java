/*
 * Request body that Gson serializes from four values set once in the constructor: profession, work
 * email, profession name and whether the address matches the ID proof.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationProfileRequest{
    @Expose
    @SerializedName("profession")
    public String userProfession;

    @Expose
    @SerializedName("email")
    public String userProfessionEmail;

    @Expose
    @SerializedName("profession_name")
    public String userProfessionName ;

    @Expose
    @SerializedName("address_check")
    public boolean isAddressSameAsIdProof;

    /**
     * Argument order matters because three are Strings: profession goes to "profession",
     * professionEmail to "email" and professionName to "profession_name".
     */
    public VerificationProfileRequest(String profession, String professionEmail, String professionName,
                                      boolean isAddressSameAsIdProof){
        this.userProfession = profession;
        this.userProfessionEmail = professionEmail;
        this.userProfessionName = professionName;
        this.isAddressSameAsIdProof = isAddressSameAsIdProof;
    }
}
