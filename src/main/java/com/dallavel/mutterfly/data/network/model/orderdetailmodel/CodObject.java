/*
 * Flags whether an order is cash on delivery and whether it is paid. Both are Boolean wrappers, so
 * null means the key was missing.
 */
package com.dallavel.mutterfly.data.network.model.orderdetailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodObject {
    @SerializedName("isCod")
    @Expose
    public Boolean isCod;
    @SerializedName("isPaid")
    @Expose
    public Boolean isPaid;

    public Boolean getIsCod() {
        return isCod;
    }

    public Boolean getIsPaid() {
        return isPaid;
    }
}
