/*
 * Response extending BaseResponse whose JSON array under the key experience becomes a list of
 * ExperienceModel returned by getExperienceModelList; a missing key leaves it null.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class ExperienceListResponse extends BaseResponse {

    @SerializedName("experience")
    public List<ExperienceModel> experienceModelList;

    public List<ExperienceModel> getExperienceModelList() {
        return experienceModelList;
    }
}
