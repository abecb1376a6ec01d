/*
 * Gson response body that adds, to what BaseResponse holds, a single ExperienceModel read from the
 * "experiences" key and a list of date strings from "available_dates".
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

/**
 * Model for Experience Response
 */
public class ExperienceResponse extends BaseResponse {

    @SerializedName("experiences")
    @Expose
    public ExperienceModel experienceModel;

    /**
     * Left null when the JSON has no "available_dates" key.
     */
    @SerializedName("available_dates")
    @Expose
    public List<String> availableDates;

    public ExperienceModel getExperienceModel() {
        return experienceModel;
    }
}
