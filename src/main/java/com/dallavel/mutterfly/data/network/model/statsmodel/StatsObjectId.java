/*
 * The object stored under _id in a stats row, holding the product_id and name strings as public
 * fields without getters.
 */
package com.dallavel.mutterfly.data.network.model.statsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatsObjectId {

    @Expose
    @SerializedName("product_id")
    public String productId;

    @Expose
    @SerializedName("name")
    public String productName;
}
