package com.dallavel.mutterfly.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One answered filter of a listed item: the question and the chosen answer ids.
 */
public class Filters {

    @SerializedName("filter_id")
    public String filterId;

    @SerializedName("answer_ids")
    public List<String> answerIds;
}
