/*
 * Wraps the server's reply for a single user product, adding the userProducts object to the common
 * BaseResponse fields.
 */
package com.dallavel.mutterfly.data.network.model.offersmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class UserProductDetailResponse extends BaseResponse {
    @SerializedName("userProducts")
    @Expose
    public UserProductOffer userProductOffer;

    public UserProductOffer getUserProductOffer() {
        return userProductOffer;
    }
}
