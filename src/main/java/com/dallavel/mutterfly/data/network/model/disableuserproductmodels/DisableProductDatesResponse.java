/*
 * Response extending BaseResponse that takes a list of date strings from the JSON key result and
 * returns it through getDatesList; a missing key leaves it null.
 */
package com.dallavel.mutterfly.data.network.model.disableuserproductmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class DisableProductDatesResponse extends BaseResponse{

    @Expose
    @SerializedName("result")
    public List<String> datesList;

    public List<String> getDatesList() {
        return datesList;
    }
}
