/*
 * Holds one credit-log entry that Gson parses from a JSON object. The keys type, amount, remark,
 * created_at and expiry_date map onto public fields, and the getters return those fields
 * unchanged.
 */
package com.dallavel.mutterfly.data.network.model.referearnmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditLogs {

    @Expose
    @SerializedName("type")
    public String transactionType;

    /**
     * This is a primitive int, so an entry whose JSON has no amount reads back as 0 rather than
     * null.
     */
    @Expose
    @SerializedName("amount")
    public int amount;

    @Expose
    @SerializedName("remark")
    public String remark;

    @Expose
    @SerializedName("created_at")
    public String date;

    @Expose
    @SerializedName("expiry_date")
    public String expiryDate;

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getTransactionType() {
        return transactionType;
    }
}
