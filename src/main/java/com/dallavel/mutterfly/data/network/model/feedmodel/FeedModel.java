/*
 * Top level of a feed response: Gson fills one list of feed sections from the "feed_array" key.
 */
package com.dallavel.mutterfly.data.network.model.feedmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedModel {

    @SerializedName("feed_array")
    @Expose
    public List<FeedObject> feedObjectList;

    public List<FeedObject> getFeedObjectList() {
        return feedObjectList;
    }
}
