/*
 * Extends BaseResponse with a total_earning amount and the stats_data list of Stats rows. The
 * getters return both as parsed, and the list is null when its key is absent.
 */
package com.dallavel.mutterfly.data.network.model.statsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class StatsResponse extends BaseResponse {

    @Expose
    @SerializedName("total_earning")
    public double totalEarning;

    @Expose
    @SerializedName("stats_data")
    public List<Stats> statsList;

    public List<Stats> getStatsList() {
        return statsList;
    }

    public double getTotalEarning() {
        return totalEarning;
    }
}
