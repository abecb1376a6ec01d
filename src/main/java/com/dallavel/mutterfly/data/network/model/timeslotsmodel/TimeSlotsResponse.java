/*
 * Extends BaseResponse with two string lists of time slots, one for self pickup and one general.
 * Gson fills selfPickupTimeSlots only from the key spelled selfPickuptTimeSlots, exactly as
 * written in the annotation.
 */
package com.dallavel.mutterfly.data.network.model.timeslotsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class TimeSlotsResponse extends BaseResponse {

    @Expose
    @SerializedName("selfPickuptTimeSlots")
    public List<String> selfPickupTimeSlots;

    @Expose
    @SerializedName("timeSlots")
    public List<String> timeSlots;

    public List<String> getSelfPickupTimeSlots() {
        return selfPickupTimeSlots;
    }

    public List<String> getTimeSlots() {
        return timeSlots;
    }
}
