/*
 * Summarises the payments for one subscription as Gson parses them: pending, received and total
 * amounts, plus the list of individual PaymentsInfo entries. Unlike PaymentsInfo, this class is
 * not Parcelable, so only its list items can go into a Parcel on their own.
 */
package com.dallavel.mutterfly.data.network.model.orderdetailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentsMade {

    @SerializedName("subscriptionId")
    @Expose
    public String subscriptionId;
    @SerializedName("pendingPayments")
    @Expose
    public double pendingPayments;
    @SerializedName("amountReceived")
    @Expose
    public double amountReceived;
    @SerializedName("totalPayments")
    @Expose
    public double totalPayments;
    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("paymentsInfo")
    @Expose
    public List<PaymentsInfo> paymentsInfo = null;

    public double getAmountReceived() {
        return amountReceived;
    }

    public String getId() {
        return id;
    }

    public List<PaymentsInfo> getPaymentsInfo() {
        return paymentsInfo;
    }

    public double getPendingPayments() {
        return pendingPayments;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public double getTotalPayments() {
        return totalPayments;
    }

    /**
     * The Long is unboxed into a double, so a null argument throws NullPointerException; the
     * pending and total setters do the same.
     */
    public void setAmountReceived(Long amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaymentsInfo(List<PaymentsInfo> paymentsInfo) {
        this.paymentsInfo = paymentsInfo;
    }

    public void setPendingPayments(Long pendingPayments) {
        this.pendingPayments = pendingPayments;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTotalPayments(Long totalPayments) {
        this.totalPayments = totalPayments;
    }

}
