/*
 * Gson response to an order-extension request, adding to BaseResponse the ids of the extended
 * order and its security object, a random order id, a total amount and a nested Checksum read from
 * "paytmResponse".
 */
package com.dallavel.mutterfly.data.network.model.extendordersmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;

/**
 * Model for Extending Order Response
 */
public class ExtendedAddOrderResponse extends BaseResponse {

    @SerializedName("extendedSecurityObjectId")
    @Expose
    public String extendedSecurityObjectId;

    @SerializedName("extendedOrderObjectId")
    @Expose
    public String extendedOrderObjectId;

    @SerializedName("randomOrderId")
    @Expose
    public String randomOrderId;

    /**
     * Nested object parsed with the Checksum model; null if the response has no "paytmResponse"
     * key.
     */
    @SerializedName("paytmResponse")
    @Expose
    public Checksum paytmResponse;

    /**
     * Held as an int, so the amount arrives without a fractional part.
     */
    @SerializedName("totalAmount")
    @Expose
    public int totalAmount;

    public String getExtendedOrderObjectId() {
        return extendedOrderObjectId;
    }

    public String getExtendedSecurityObjectId() {
        return extendedSecurityObjectId;
    }

    public Checksum getPaytmResponse() {
        return paytmResponse;
    }

    public String getRandomOrderId() {
        return randomOrderId;
    }

    public int getTotalAmount() {
        return totalAmount;
    }
}
