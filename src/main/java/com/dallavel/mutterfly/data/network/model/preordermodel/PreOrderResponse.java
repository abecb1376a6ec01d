/*
 * Gson wrapper that adds the "orderSummary" object to the BaseResponse fields;
 * getOrderSummaryObject returns null if that key is missing.
 */
package com.dallavel.mutterfly.data.network.model.preordermodel;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class PreOrderResponse extends BaseResponse {

    @SerializedName("orderSummary")
    public OrderSummary orderSummaryObject;

    public OrderSummary getOrderSummaryObject() {
        return orderSummaryObject;
    }
}
