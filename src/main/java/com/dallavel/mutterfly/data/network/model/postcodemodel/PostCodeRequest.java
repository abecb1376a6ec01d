/*
 * Request body that pairs an amount with a postcode; the field named pincode is sent under the
 * JSON key "postcode", and both values are strings.
 */
package com.dallavel.mutterfly.data.network.model.postcodemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostCodeRequest {
    @Expose
    @SerializedName("amount")
    public String amount;
    @Expose
    @SerializedName("postcode")
    public String pincode;

    public PostCodeRequest(String amount, String pincode) {
        this.amount = amount;
        this.pincode = pincode;
    }
}
