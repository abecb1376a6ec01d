/*
 * Request body for confirming an order extension, serialized by Gson with each field sent under
 * its @SerializedName key; for example paytmObject goes out as paytmObj and osType as os_type.
 */
package com.dallavel.mutterfly.activities.extendedaddorderscreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;

public class ConfirmExtendedOrderRequest {
    @SerializedName("orderId")
    @Expose
    public String orderId;
    @SerializedName("extendedOrderObjectId")
    @Expose
    public String extendedOrderId;
    @SerializedName("extendedSecurityObjectId")
    @Expose
    public String extendedSecurityId;
    @SerializedName("cgst")
    public double cgst;
    @SerializedName("sgst")
    public double sgst;
    @SerializedName("paymentId")
    @Expose
    public String paymentId;
    @SerializedName("paytmObj")
    @Expose
    public Checksum paytmObject;
    @SerializedName("os_type")
    @Expose
    public String osType;

    /**
     * Arguments come in a different order from the fields: the two ids, then paymentId and the
     * payment checksum object, then the two tax amounts and osType. Positional calls must follow
     * this list.
     */
    public ConfirmExtendedOrderRequest(String orderId, String extendedOrderId, String extendedSecurityId, String paymentId, Checksum paytmObject, double cgst, double sgst, String osType) {
        this.orderId = orderId;
        this.extendedOrderId = extendedOrderId;
        this.extendedSecurityId = extendedSecurityId;
        this.paymentId = paymentId;
        this.paytmObject = paytmObject;
        this.cgst = cgst;
        this.sgst = sgst;
        this.osType = osType;
    }
}
