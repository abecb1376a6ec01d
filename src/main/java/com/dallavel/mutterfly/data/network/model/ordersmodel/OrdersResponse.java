/*
 * Wraps an order-list response: the BaseResponse fields plus the "orders" array, which Gson turns
 * into Order objects. orderList is null when the key is absent.
 */
package com.dallavel.mutterfly.data.network.model.ordersmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class OrdersResponse extends BaseResponse{

    @SerializedName("orders")
    @Expose
    public List<Order> orderList;

    public List<Order> getOrderList() {
        return orderList;
    }
}
