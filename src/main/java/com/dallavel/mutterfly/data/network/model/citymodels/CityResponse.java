/*
 * Wraps the list of City objects that Gson decodes from the JSON array under the key cities.
 */
package com.dallavel.mutterfly.data.network.model.citymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityResponse {

    @SerializedName("cities")
    public List<City> cityList;

    public List<City> getCityList() {
        return cityList;
    }
}
