package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of POST product/addon: the add-ons that can be taken with the product for the dates.
 */
public class AddonsResponse extends BaseResponse {

    @SerializedName("addons")
    @Expose
    public List<Addon> addonList;

    public List<Addon> getAddonList() {
        return addonList;
    }
}
