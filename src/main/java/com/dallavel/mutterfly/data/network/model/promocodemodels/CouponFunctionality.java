/*
 * Holds a coupon's amount off, amount limit and count limit, parsed by Gson from the nested
 * functionality object; a missing key leaves the numeric default of zero.
 */
package com.dallavel.mutterfly.data.network.model.promocodemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponFunctionality {
    @Expose
    @SerializedName("amount_off")
    public double amountOff;

    @Expose
    @SerializedName("amount_limit")
    public double amountLimit;

    @Expose
    @SerializedName("count_limit")
    public int countLimit;

    public double getAmountLimit() {
        return amountLimit;
    }
}
