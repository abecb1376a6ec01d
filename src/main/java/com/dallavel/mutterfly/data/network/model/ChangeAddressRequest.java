/*
 * Builds an address-change request body from six strings set by the constructor, and Gson writes
 * each one under its @SerializedName key.
 */
package com.dallavel.mutterfly.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeAddressRequest {

    /**
     * Sent under the key ad_type, not addressType.
     */
    @SerializedName("ad_type")
    @Expose
    public String addressType;

    @SerializedName("line1")
    @Expose
    public String line1;

    @SerializedName("line2")
    @Expose
    public String line2;

    @SerializedName("landmark")
    @Expose
    public String landmark;

    @SerializedName("pincode")
    @Expose
    public String pincode;

    @SerializedName("id")
    @Expose
    public String id;

    /**
     * Every argument is a String, so swapping line1 and line2, or pincode and id, still compiles
     * but sends the wrong values.
     */
    public ChangeAddressRequest(String addressType, String line1, String line2, String landmark, String pincode, String id) {
        this.addressType = addressType;
        this.line1 = line1;
        this.line2 = line2;
        this.landmark = landmark;
        this.pincode = pincode;
        this.id = id;
    }
}
