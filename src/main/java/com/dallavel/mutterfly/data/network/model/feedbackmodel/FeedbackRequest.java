/*
 * Wraps a user's feedback text so Gson sends it as the single "message" key in a request body.
 */
package com.dallavel.mutterfly.data.network.model.feedbackmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackRequest {


    @SerializedName("message")
    @Expose
    public String feedback;

    public FeedbackRequest(String feedback) {
        this.feedback = feedback;
    }
}
