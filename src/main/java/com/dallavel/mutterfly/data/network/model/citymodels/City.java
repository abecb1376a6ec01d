/*
 * Holds one city that Gson decodes from the JSON keys id, name, isEnabled and imageUrl; the
 * getters read those fields and setName is the only setter.
 */
package com.dallavel.mutterfly.data.network.model.citymodels;

import com.google.gson.annotations.SerializedName;

public class City {

    /**
     * The field cityId is filled from the JSON key id, not cityId.
     */
    @SerializedName("id")
    public String cityId;
    @SerializedName("name")
    public String name;
    @SerializedName("isEnabled")
    public boolean isEnabled;
    @SerializedName("imageUrl")
    public String imageUrl;


    public String getCityId() {
        return cityId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setName(String name) {
        this.name = name;
    }
}
