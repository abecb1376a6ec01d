/*
 * Gson response body listing an experience's time slots under the "slots" key, on top of what
 * BaseResponse holds; the list is null when that key is missing.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

/**
 * Model for Experience Time slot Response
 */
public class ExperienceTimeSlotResponse extends BaseResponse {

    @SerializedName("slots")
    @Expose
    public List<ExperienceTimeSlots> experienceTimeSlotsList;

    public List<ExperienceTimeSlots> getExperienceTimeSlotsList() {
        return experienceTimeSlotsList;
    }
}
