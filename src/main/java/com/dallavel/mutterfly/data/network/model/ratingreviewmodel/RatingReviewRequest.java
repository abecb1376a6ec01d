/*
 * Builds the body for submitting a rating and review, linking it by id to an order, a product, a
 * user product and an experience, and adding tags, review text and a star count. Every field is
 * set through the single constructor, whose eight arguments follow the field order.
 */
package com.dallavel.mutterfly.data.network.model.ratingreviewmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingReviewRequest {

    @Expose
    @SerializedName("ratingId")
    public String ratingId;
    @Expose
    @SerializedName("orderId")
    public String orderId;
    @Expose
    @SerializedName("productId")
    public String productId;
    @Expose
    @SerializedName("userProductId")
    public String userProductId;
    @Expose
    @SerializedName("experienceId")
    public String experienceId;
    @Expose
    @SerializedName("tags")
    public List<String> tags;
    @Expose
    @SerializedName("review")
    public String review;
    /**
     * Sent under the key stars even though the field is called rating, while the count in
     * RatingReviewDetail uses the key rating_count.
     */
    @Expose
    @SerializedName("stars")
    public int rating;

    public RatingReviewRequest(String ratingId, String orderId, String productId, String userProductId, String experienceId, List<String> tags, String review, int rating) {
        this.ratingId = ratingId;
        this.orderId = orderId;
        this.productId = productId;
        this.userProductId = userProductId;
        this.experienceId = experienceId;
        this.tags = tags;
        this.review = review;
        this.rating = rating;
    }
}
