/*
 * Response holding a product's filter questions, the user's chosen filter values, notes, three
 * rate figures and a deposit.
 */
package com.dallavel.mutterfly.data.network.model.filtermodels;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class FilterResponse extends BaseResponse {

    /**
     * Gson accepts either "productFilterArray" or "product_filter" when reading, so a body with
     * only "product_filter": [...] still fills this list; when writing it uses
     * "productFilterArray".
     */
    @SerializedName(value = "productFilterArray", alternate = "product_filter")
    public List<ProductFilter> productFilterList;

    @SerializedName(value = "userProductFilterArray", alternate = "filter")
    public List<String> userProductFilterList;

    @SerializedName("additionalNotes")
    public String additionalNotes;

    /**
     * Primitive ints, so daily, weekly, monthly and securityDeposit read as 0 when their keys are
     * absent; description and securityDeposit have no getters.
     */
    @SerializedName("daily")
    public int daily;

    @SerializedName("weekly")
    public int weekly;

    @SerializedName("monthly")
    public int monthly;

    @SerializedName("description")
    public String description;

    @SerializedName("security_deposit")
    public int securityDeposit;

    public List<ProductFilter> getProductFilterList() {
        return productFilterList;
    }

    public List<String> getUserProductFilterList() {
        return userProductFilterList;
    }

    public String getAdditionalNotes() {
        return additionalNotes;
    }

    public int getDaily() {
        return daily;
    }

    public int getWeekly() {
        return weekly;
    }

    public int getMonthly() {
        return monthly;
    }
}
