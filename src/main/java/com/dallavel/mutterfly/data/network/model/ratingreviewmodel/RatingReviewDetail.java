/*
 * Holds one saved rating as Gson parses it: the product name, the star count from rating_count,
 * the rating id, the review text from review_text and a list of tag strings. It has no setters, so
 * its values come only from parsing or from direct writes to the public fields.
 */
package com.dallavel.mutterfly.data.network.model.ratingreviewmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingReviewDetail {

    @Expose
    @SerializedName("product_name")
    public String productName;
    @Expose
    @SerializedName("rating_count")
    public int rating;
    @Expose
    @SerializedName("rating_id")
    public String ratingId;
    @Expose
    @SerializedName("review_text")
    public String review;
    @Expose
    @SerializedName("tags")
    public List<String> tags;

    public String getProductName() {
        return productName;
    }

    public int getRating() {
        return rating;
    }

    public String getRatingId() {
        return ratingId;
    }

    public String getReview() {
        return review;
    }

    public List<String> getTags() {
        return tags;
    }
}
