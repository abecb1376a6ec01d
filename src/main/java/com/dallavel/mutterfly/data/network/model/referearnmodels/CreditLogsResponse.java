/*
 * Wraps a credit-log listing on top of BaseResponse. Gson parses the result array into CreditLogs
 * objects and also reads the transactionsCount and userCredits totals; the getters return all of
 * them as read.
 */
package com.dallavel.mutterfly.data.network.model.referearnmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class CreditLogsResponse extends BaseResponse {

    @Expose
    @SerializedName("result")
    public List<CreditLogs> creditLogsList;

    @Expose
    @SerializedName("transactionsCount")
    public int transactionsCount;

    @Expose
    @SerializedName("userCredits")
    public int userCredits;

    /**
     * Returns null, not an empty list, when the JSON has no result key.
     */
    public List<CreditLogs> getCreditLogsList() {
        return creditLogsList;
    }

    public int getTransactionsCount() {
        return transactionsCount;
    }

    public int getUserCredits() {
        return userCredits;
    }
}
