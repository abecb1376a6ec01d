/*
 * Gson maps three keys of a profession entry onto public fields, read back through plain getters;
 * the JSON key "name" fills professionName, while "profession_name" fills professionNameTitle and
 * "email_name" fills professionEmailTitle.
 */
package com.dallavel.mutterfly.data.network.model.verificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profession{
    @Expose
    @SerializedName("profession_name")
    public String professionNameTitle;

    @Expose
    @SerializedName("name")
    public String professionName;

    @Expose
    @SerializedName("email_name")
    public String professionEmailTitle;

    public String getProfessionEmailTitle() {
        return professionEmailTitle;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getProfessionNameTitle() {
        return professionNameTitle;
    }
}
