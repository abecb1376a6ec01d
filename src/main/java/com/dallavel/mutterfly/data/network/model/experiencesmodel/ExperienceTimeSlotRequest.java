/*
 * Request body Gson serializes to ask for the time slots of one experience on one date; the Java
 * field dates is sent under the JSON key "date".
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for Experience Time slot request
 */
public class ExperienceTimeSlotRequest {

    @SerializedName("experience_id")
    @Expose
    public String experienceId;

    @SerializedName("date")
    @Expose
    public String dates;

    public ExperienceTimeSlotRequest(String experienceId, String dates){
        this.experienceId = experienceId;
        this.dates = dates;
    }
}
