/*
 * Result of saving a listing: an approval int, the listing id and whether every filter question is
 * filled, read from snake_case keys.
 */
package com.dallavel.mutterfly.data.network.model.filtermodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class UserProductFilterResponse extends BaseResponse {

    @SerializedName("is_approved")
    @Expose
    public int isApproved;
    @SerializedName("user_product_id")
    @Expose
    public String userProductId;


    /**
     * No getter; read the field directly.
     */
    @SerializedName("is_filter_filled")
    @Expose
    public boolean isfilterCompleted;

    public int getIsApproved() {
        return isApproved;
    }

    public String getUserProductId() {
        return userProductId;
    }
}
