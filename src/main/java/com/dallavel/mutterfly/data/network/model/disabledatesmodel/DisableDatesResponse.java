/*
 * Response extending BaseResponse whose disabledDates JSON array of strings Gson puts into
 * disableDatesList; there is no getter, so callers read the public field.
 */
package com.dallavel.mutterfly.data.network.model.disabledatesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class DisableDatesResponse extends BaseResponse {

    @Expose
    @SerializedName("disabledDates")
    public List<String> disableDatesList;


}
