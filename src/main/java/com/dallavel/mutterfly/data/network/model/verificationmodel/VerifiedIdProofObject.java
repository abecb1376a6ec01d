/*
 * Pairs the address proof and the government proof of one ID proof record, each a VerifiedProof
 * read from "address" and "government", plus a flag from "is_gov_and_delivery_address_same"
 * telling whether the two addresses match.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifiedIdProofObject{

    @Expose
    @SerializedName("is_gov_and_delivery_address_same")
    public boolean isAddressSame;

    @Expose
    @SerializedName("address")
    public VerifiedProof verifiedAddressProof;

    @Expose
    @SerializedName("government")
    public VerifiedProof verifiedGovernmentProof;

    public VerifiedProof getVerifiedAddressProof() {
        return verifiedAddressProof;
    }

    public VerifiedProof getVerifiedGovernmentProof() {
        return verifiedGovernmentProof;
    }

    public boolean isAddressSame() {
        return isAddressSame;
    }
}
