/*
 * Request body naming a product and a user's listing of it; the constructor takes productId first,
 * the reverse of the field order.
 */
package com.dallavel.mutterfly.data.network.model.filtermodels;

import com.google.gson.annotations.SerializedName;

public class FilterRequest {

    @SerializedName("user_product_id")
    public String userProductId;

    @SerializedName("product_id")
    public String productId;

    public FilterRequest(String productId, String userProductId) {
        this.productId = productId;
        this.userProductId = userProductId;
    }
}
