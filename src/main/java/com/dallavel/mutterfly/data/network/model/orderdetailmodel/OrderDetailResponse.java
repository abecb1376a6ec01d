/*
 * Wraps the reply for an order detail request, exposing its order_details object as an OrderDetail
 * next to the BaseResponse fields.
 */
package com.dallavel.mutterfly.data.network.model.orderdetailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class OrderDetailResponse extends BaseResponse {
    @SerializedName("order_details")
    @Expose
    public OrderDetail orderDetail;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }
}
