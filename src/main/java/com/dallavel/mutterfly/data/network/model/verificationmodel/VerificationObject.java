/*
 * Groups the verification choices that Gson reads from the "vobject" key of VerificationResponse:
 * profession entries, government and address proof options, the social values and a profile
 * picture. Each getter returns its field as parsed, and a key absent from the JSON leaves that
 * field null.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.models.Images;

import java.util.List;

public class VerificationObject {
    @Expose
    @SerializedName("profession")
    public List<Profession> profession;

    @Expose
    @SerializedName("government")
    public List<Proof> governmentProofList;

    @Expose
    @SerializedName("address_proof")
    public List<Proof> addressProofList;

    @Expose
    @SerializedName("social")
    public Social social;

    @Expose
    @SerializedName("profile_pic")
    public Images profilePic;

    public List<Proof> getAddressProofList() {
        return addressProofList;
    }

    public List<Proof> getGovernmentProofList() {
        return governmentProofList;
    }

    public List<Profession> getProfession() {
        return profession;
    }

    public Images getProfilePic() {
        return profilePic;
    }

    public Social getSocial() {
        return social;
    }
}
