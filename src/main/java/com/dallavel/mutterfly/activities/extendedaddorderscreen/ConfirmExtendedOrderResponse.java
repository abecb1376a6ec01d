/*
 * Response to an extension confirmation, adding two order ids to the shared BaseResponse fields;
 * Gson fills them from the snake_case keys order_id and random_order_id.
 */
package com.dallavel.mutterfly.activities.extendedaddorderscreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class ConfirmExtendedOrderResponse extends BaseResponse {
    @SerializedName("order_id")
    @Expose
    public String orderId;
    @SerializedName("random_order_id")
    @Expose
    public String randomOrderId;

    public String getOrderId() {
        return orderId;
    }

    public String getRandomOrderId() {
        return randomOrderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRandomOrderId(String randomOrderId) {
        this.randomOrderId = randomOrderId;
    }
}
