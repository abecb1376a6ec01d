/*
 * Response to adding an experience order, extending BaseResponse with two order ids, an amount, a
 * security id and a Checksum object. They are read from the keys random_order_id, order_id,
 * amount, security_id and paytmResponse, and the security id and Checksum have the same types as
 * fields that ConfirmExperienceRequest sends.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;

public class AddExperienceOrderResponse extends BaseResponse {

    @Expose
    @SerializedName("random_order_id")
    public String randomOrderId;

    @Expose
    @SerializedName("order_id")
    public String orderId;

    /**
     * Stored as a primitive double, so a missing amount key gives 0.0 rather than null.
     */
    @Expose
    @SerializedName("amount")
    public double amount;

    @Expose
    @SerializedName("security_id")
    public String securityId;

    @Expose
    @SerializedName("paytmResponse")
    public Checksum paytmResponse;


    public double getAmount() {
        return amount;
    }

    public Checksum getPaytmResponse() {
        return paytmResponse;
    }

    public String getRandomOrderId() {
        return randomOrderId;
    }

    public String getSecurityId() {
        return securityId;
    }
}
