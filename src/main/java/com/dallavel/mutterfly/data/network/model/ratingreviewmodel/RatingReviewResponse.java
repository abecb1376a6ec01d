/*
 * Carries the single review_details object returned for one rating as a RatingReviewDetail,
 * alongside the fields of BaseResponse; it is null when the key is absent.
 */
package com.dallavel.mutterfly.data.network.model.ratingreviewmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class RatingReviewResponse extends BaseResponse {

    @Expose
    @SerializedName("review_details")
    public RatingReviewDetail ratingReviewDetail;

    public RatingReviewDetail getRatingReviewDetail() {
        return ratingReviewDetail;
    }
}
