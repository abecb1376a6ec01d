/*
 * Request body that saves a user's product listing: its name, product and listing ids, the chosen
 * filter values, notes and an approval flag sent as an int.
 */
package com.dallavel.mutterfly.data.network.model.filtermodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProductFilterRequest {


    @SerializedName("userProductName")
    @Expose
    public String userProductName;
    @SerializedName("productId")
    @Expose
    public String productId;
    @SerializedName("userProductId")
    @Expose
    public String userProductId;

    /**
     * Sent under the "filter" key as plain strings; the constructor stores the caller's list
     * reference directly.
     */
    @SerializedName("filter")
    @Expose
    public List<String> userProductFilterModelList = null;

    @SerializedName("additionalNotes")
    @Expose
    public String additionalNotes;
    @SerializedName("isApproved")
    @Expose
    public int isApproved;

    /**
     * Parameter order differs from the field order, with isApproved before additionalNotes, so
     * match positions carefully at call sites.
     */
    public UserProductFilterRequest(String userProductName, String productId, String userProductId, List<String> userProductFilterModelList, int isApproved, String additionalNotes) {
        this.userProductName = userProductName;
        this.productId = productId;
        this.userProductId = userProductId;
        this.userProductFilterModelList = userProductFilterModelList;
        this.isApproved = isApproved;
        this.additionalNotes = additionalNotes;
    }
}
