/*
 * Request body that confirms an experience order, carrying payment id, security id, campaign id, a
 * Checksum object and OS type. Unlike ConfirmOrderRequest, its keys are snake_case and it has no
 * subscription id.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;

public class ConfirmExperienceRequest {

    @Expose
    @SerializedName("payment_id")
    public String paymentId;

    @Expose
    @SerializedName("security_id")
    public String securityId;

    /**
     * The field couponId is sent under the key campaign_id.
     */
    @Expose
    @SerializedName("campaign_id")
    public String couponId;

    @Expose
    @SerializedName("paytmObj")
    public Checksum paytmObject;

    @Expose
    @SerializedName("os_type")
    public String osType;

    public ConfirmExperienceRequest(String paymentId, String securityId, String couponId, Checksum paytmObject, String osType) {
        this.paymentId = paymentId;
        this.securityId = securityId;
        this.couponId = couponId;
        this.paytmObject = paytmObject;
        this.osType = osType;
    }
}
