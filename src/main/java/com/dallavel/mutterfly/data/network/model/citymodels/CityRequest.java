/*
 * Request body that sends one city id to the server under the JSON key cityId.
 */
package com.dallavel.mutterfly.data.network.model.citymodels;

import com.google.gson.annotations.SerializedName;

public class CityRequest {

    @SerializedName("cityId")
    public String cityId;

    public CityRequest(String cityId) {
        this.cityId = cityId;
    }
}
