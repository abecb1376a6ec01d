/*
 * Carries two FAQ lists from one response, each under a role key in the JSON, alongside whatever
 * BaseResponse adds; either list is null when its key is missing.
 */
package com.dallavel.mutterfly.data.network.model.faqmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class FaqResponse extends BaseResponse {

    @SerializedName("requester")
    @Expose
    public List<Faq> requesterFaqList;
    @SerializedName("sharer")
    @Expose
    public List<Faq> sharerFaqList;

    public List<Faq> getRequesterFaqList() {
        return requesterFaqList;
    }

    public List<Faq> getSharerFaqList() {
        return sharerFaqList;
    }

}
