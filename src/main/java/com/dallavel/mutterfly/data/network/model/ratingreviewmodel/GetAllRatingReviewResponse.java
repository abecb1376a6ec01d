/*
 * Parses the review_details array into a list of RatingReview items from the offers model package,
 * on top of the fields of BaseResponse; the list is null when the key is absent.
 */
package com.dallavel.mutterfly.data.network.model.ratingreviewmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.offersmodel.RatingReview;

import java.util.List;

public class GetAllRatingReviewResponse extends BaseResponse {

    @Expose
    @SerializedName("review_details")
    public List<RatingReview> ratingReviewList;

    public List<RatingReview> getRatingReviewList() {
        return ratingReviewList;
    }
}
