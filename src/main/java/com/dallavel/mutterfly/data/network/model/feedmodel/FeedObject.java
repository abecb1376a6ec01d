/*
 * One feed section with a title, subtitle, type label and its product entries from "products".
 * arrayName has no getter, so callers read that field directly.
 */
package com.dallavel.mutterfly.data.network.model.feedmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedObject {

    @SerializedName("array_name")
    @Expose
    public String arrayName;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * Returns the list Gson built from "products"; null when that key is absent.
     */
    public List<FeedProductObject> getFeedProductObjectList() {
        return feedProductObjectList;
    }

    @SerializedName("sub_title")
    @Expose
    public String subTitle;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("products")
    @Expose
    public List<FeedProductObject> feedProductObjectList;

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
