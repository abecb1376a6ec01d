/*
 * Gson response for extending an order, giving the daily charge, a list of disabled date strings,
 * and cgst and sgst values.
 */
package com.dallavel.mutterfly.data.network.model.extendordersmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

/**
 * Model for Extending Order Dates Response
 */
public class ExtendedOrderDatesResponse extends BaseResponse {

    @SerializedName("chargePerDay")
    @Expose
    public int chargePerDay;

    @SerializedName("disabledDates")
    @Expose
    public List<String> disabledDatesList;

    @SerializedName("cgst")
    public double cgst;

    @SerializedName("sgst")
    public double sgst;

    public double getCgst() {
        return cgst;
    }

    public int getChargePerDay() {
        return chargePerDay;
    }

    public List<String> getDisabledDatesList() {
        return disabledDatesList;
    }

    public double getSgst() {
        return sgst;
    }
}
