/*
 * Holds one question-and-answer pair that Gson fills from the JSON keys "question" and "answer",
 * read back through the two getters.
 */
package com.dallavel.mutterfly.data.network.model.faqmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Faq {
        @SerializedName("answer")
        @Expose
        public String answer;
        @SerializedName("question")
        @Expose
        public String question;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
