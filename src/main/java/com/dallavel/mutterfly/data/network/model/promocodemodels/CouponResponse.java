/*
 * Wraps the result object returned for a coupon request as a CouponResult, on top of the fields
 * BaseResponse carries.
 */
package com.dallavel.mutterfly.data.network.model.promocodemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class CouponResponse extends BaseResponse {
    @Expose
    @SerializedName("result")
    public CouponResult couponResult;

    public CouponResult getCouponResult() {
        return couponResult;
    }
}
