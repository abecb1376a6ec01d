/*
 * Holds what the server returns after an order is confirmed: the order's id, a separate
 * random_order_id, and a verification_remaining flag, on top of the BaseResponse fields. The flag
 * is a primitive, so it reads false when its key is absent.
 */
package com.dallavel.mutterfly.data.network.model.orderconfirmmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class OrderConfirmResponse extends BaseResponse {
    @SerializedName("order_id")
    @Expose
    public String orderId;
    @SerializedName("random_order_id")
    @Expose
    public String randomOrderId;
    @SerializedName("verification_remaining")
    @Expose
    public boolean isVerificationRemaining;

    public String getOrderId() {
        return orderId;
    }

    public boolean isVerificationRemaining() {
        return isVerificationRemaining;
    }

    public String getRandomOrderId() {
        return randomOrderId;
    }
}
