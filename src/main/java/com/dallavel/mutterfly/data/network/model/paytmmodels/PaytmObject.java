/*
 * Gson model for the payment request parameters without a checksum hash. Unlike Checksum, it maps
 * the order id only to "ORDER_ID". It is plain data and cannot be put in a Parcel.
 */
package com.dallavel.mutterfly.data.network.model.paytmmodels;

import com.google.gson.annotations.SerializedName;

public class PaytmObject {

    @SerializedName("MID")
    public String mid;
    @SerializedName("ORDER_ID")
    public String orderId;
    @SerializedName("CUST_ID")
    public String customerId;
    @SerializedName("INDUSTRY_TYPE_ID")
    public String industryTypeId;
    @SerializedName("CHANNEL_ID")
    public String channelId;
    @SerializedName("TXN_AMOUNT")
    public String amount;
    @SerializedName("WEBSITE")
    public String website;
    @SerializedName("CALLBACK_URL")
    public String callbackUrl;

    /**
     * The parameter order differs from the field order: channelId is fourth and industryTypeId is
     * last, so callers passing values by position must follow this list, not the JSON layout.
     */
    public PaytmObject(String mid, String orderId, String customerId, String channelId, String amount, String website, String callbackUrl, String industryTypeId) {
        this.mid = mid;
        this.orderId = orderId;
        this.customerId = customerId;
        this.channelId = channelId;
        this.amount = amount;
        this.website = website;
        this.callbackUrl = callbackUrl;
        this.industryTypeId = industryTypeId;
    }

    /**
     * Fills only order id, customer id and amount; mid, channel, industry type, website and
     * callback URL stay null.
     */
    public PaytmObject(String orderId, String customerId, String amount) {
        this.orderId = orderId;
        this.customerId = customerId;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public String getMid() {
        return mid;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getWebsite() {
        return website;
    }
}
