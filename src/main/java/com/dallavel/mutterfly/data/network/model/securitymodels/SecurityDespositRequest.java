/*
 * Request body for a deposit payment, filled once through the constructor. Gson writes orderId
 * under randomOrderId and the other fields under their own names.
 */
package com.dallavel.mutterfly.data.network.model.securitymodels;

import com.google.gson.annotations.SerializedName;

public class SecurityDespositRequest {

    @SerializedName("paymentId")
    public String paymentId;

    @SerializedName("randomOrderId")
    public String orderId;

    @SerializedName("securityId")
    public String securityId;

    @SerializedName("depositAmount")
    public int depositAmount;

    public SecurityDespositRequest(String paymentId, String orderId, String securityId, int depositAmount) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.securityId = securityId;
        this.depositAmount = depositAmount;
    }
}
