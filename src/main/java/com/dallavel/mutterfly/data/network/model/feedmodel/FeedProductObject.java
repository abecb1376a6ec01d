/*
 * One entry inside a feed section, mapping a wide set of optional JSON keys for products, reviews,
 * categories and embedded events. Gson fills each field by its key, keys missing from the JSON
 * leave fields at their Java defaults, and the event_object key is turned into a nested FeedEvent.
 */
package com.dallavel.mutterfly.data.network.model.feedmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedProductObject {

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUserInteraction() {
        return isUserInteraction;
    }

    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("review")
    @Expose
    public String review;

    @SerializedName("user_image")
    @Expose
    public String userImage;
    /**
     * Primitive int, so an absent starting_at reads as 0 rather than null.
     */
    @SerializedName("starting_at")
    @Expose
    public int startingAt;
    @SerializedName("work")
    @Expose
    public String work;
    @SerializedName("user_name")
    @Expose
    public String userName;
    @SerializedName("res_id")
    @Expose
    public String resourceId;
    @SerializedName("redirect_to")
    @Expose
    public String redirectTo;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("sub_category_name")
    @Expose
    public String subCategoryName;
    @SerializedName("category_name")
    @Expose
    public String categoryName;
    @SerializedName("event_object")
    @Expose
    public FeedEvent feedEvent;
    /**
     * Also 0 when "id" is missing.
     */
    @SerializedName("id")
    @Expose
    public int id;
    /**
     * Starts true; since the class has only the implicit no-arg constructor, Gson runs this
     * initializer and keeps true when user_interaction is absent, overwriting it only when the key
     * carries a value.
     */
    @SerializedName("user_interaction")
    @Expose
    public boolean isUserInteraction = true;

    public String getCategoryName() {
        return categoryName;
    }

    public FeedEvent getFeedEvent() {
        return feedEvent;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getType() {
        return type;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public String getUserName() {
        return userName;
    }

    public int getStartingAt() {
        return startingAt;
    }
}
