/*
 * Gson response body that adds to BaseResponse a credit amount, an invitee flag and two double
 * values read from "cgst" and "sgst".
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

/**
 * Model for Pre-Experience Response
 */
public class PreExperienceResponse extends BaseResponse {

    @SerializedName("credits")
    @Expose
    public int creditAmount;

    /**
     * Read from the camelCase key "isInvitee", unlike the snake_case keys of the other models in
     * this package; false when absent.
     */
    @SerializedName("isInvitee")
    @Expose
    public boolean isInvitee;

    @SerializedName("cgst")
    @Expose
    public double cgst;

    @SerializedName("sgst")
    @Expose
    public double sgst;

    public double getCgst() {
        return cgst;
    }

    public int getCreditAmount() {
        return creditAmount;
    }

    public double getSgst() {
        return sgst;
    }

    public boolean isInvitee() {
        return isInvitee;
    }
}
