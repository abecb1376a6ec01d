/*
 * Builds a request body that pairs a coupon code with a date range, an amount and a type,
 * serialized by Gson under the annotated keys. The constructor sets every field except
 * userProductId, which stays null until setUserProductId is called.
 */
package com.dallavel.mutterfly.data.network.model.promocodemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponRequest {

    /**
     * The field is named startDate but is written to JSON under the key orderDate.
     */
    @Expose
    @SerializedName("orderDate")
    public String startDate;
    @Expose
    @SerializedName("endDate")
    public String endDate;
    @Expose
    @SerializedName("amount")
    public double amount;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("userProductId")
    public String userProductId;
    @Expose
    @SerializedName("campaign_code")
    public String couponCode;


    /**
     * The arguments run code, start date, end date, amount, type, which is not the field order;
     * swapping the two dates raises no error because both are strings.
     */
    public CouponRequest(String couponCode, String startDate, String endDate, double amount, String type) {
        this.couponCode = couponCode;
        this.startDate = startDate;
        this.endDate = endDate;
        this.amount = amount;
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getType() {
        return type;
    }

    public String getUserProductId() {
        return userProductId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserProductId(String userProductId) {
        this.userProductId = userProductId;
    }
}
