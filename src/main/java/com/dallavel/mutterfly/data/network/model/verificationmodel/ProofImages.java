/*
 * Gson fills one uploaded proof image from its "url", "id_type" and "id" keys; VerifiedProof holds
 * a list of these under "id_pic".
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProofImages{
    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("id_type")
    public String idType;

    @Expose
    @SerializedName("id")
    public String imageId;

    public String getIdType() {
        return idType;
    }

    public String getUrl() {
        return url;
    }
}
