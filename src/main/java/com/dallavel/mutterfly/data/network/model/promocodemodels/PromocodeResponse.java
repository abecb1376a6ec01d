/*
 * Wraps the list of available coupons returned under result, alongside the fields of BaseResponse;
 * the list is null when the key is absent.
 */
package com.dallavel.mutterfly.data.network.model.promocodemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class PromocodeResponse extends BaseResponse {

    @Expose
    @SerializedName("result")
    public List<Coupon> couponList;

    public List<Coupon> getCouponList() {
        return couponList;
    }

}
