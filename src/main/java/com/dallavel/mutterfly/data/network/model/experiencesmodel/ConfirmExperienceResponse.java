/*
 * Response to confirming an experience, extending BaseResponse with a random order id and an order
 * id read from random_order_id and order_id, each returned by its own getter.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class ConfirmExperienceResponse extends BaseResponse {

    @Expose
    @SerializedName("random_order_id")
    public String randomOrderId;

    @Expose
    @SerializedName("order_id")
    public String orderId;

    public String getOrderId() {
        return orderId;
    }

    public String getRandomOrderId() {
        return randomOrderId;
    }
}
