package com.dallavel.mutterfly.data.network.model.disableuserproductmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST userProduct/{id}/disabledDates: the date range and whether it is disabled or
 * enabled again ("disable" or "enable").
 */
public class DisableProductRequest {

    @SerializedName("from")
    @Expose
    public String startDate;

    @SerializedName("to")
    @Expose
    public String endDate;

    @SerializedName("type")
    @Expose
    public String type;

    public DisableProductRequest(String startDate, String endDate, String type) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
    }
}
