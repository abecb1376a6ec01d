/*
 * One row of the stats_data array, holding a product name, an order count, a total price and a
 * nested _id object parsed as StatsObjectId. Only the name and price have getters; the count and
 * id are read through the public fields.
 */
package com.dallavel.mutterfly.data.network.model.statsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stats {

    @Expose
    @SerializedName("product_name")
    public String productName;

    @Expose
    @SerializedName("total_order")
    public int noOfOrders;

    @Expose
    @SerializedName("total_price")
    public double totalPrice;

    @Expose
    @SerializedName("_id")
    public StatsObjectId statsObjectId;

    public String getProductName() {
        return productName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
