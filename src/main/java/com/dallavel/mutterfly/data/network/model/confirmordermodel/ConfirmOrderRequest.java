/*
 * Request body, filled once through its constructor, that Gson serializes to confirm an order. It
 * carries payment and security ids, a campaign id, a Checksum object, an OS type and a
 * subscription id.
 */
package com.dallavel.mutterfly.data.network.model.confirmordermodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;

public class ConfirmOrderRequest {

    @Expose
    @SerializedName("paymentId")
    public String paymentId;

    @Expose
    @SerializedName("securityId")
    public String securityId;

    /**
     * The field named couponId is sent under the JSON key campaignId.
     */
    @Expose
    @SerializedName("campaignId")
    public String couponId;

    @Expose
    @SerializedName("paytmObj")
    public Checksum paytmObject;

    @Expose
    @SerializedName("os_type")
    public String osType;

    @Expose
    @SerializedName("subscriptionId")
    public String subscriptionId;

    /**
     * Arguments map one to one onto the fields and none is checked; Gson by default omits a null
     * field from the JSON unless it is built with serializeNulls.
     */
    public ConfirmOrderRequest(String paymentId, String securityId, String couponId, Checksum paytmObject, String osType, String subscriptionId) {
        this.paymentId = paymentId;
        this.securityId = securityId;
        this.couponId = couponId;
        this.paytmObject = paytmObject;
        this.osType = osType;
        this.subscriptionId = subscriptionId;
    }
}
