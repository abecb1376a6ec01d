/*
 * Extends BaseResponse by nesting a FilterResponse under the userProducts key. getFilterResponse
 * returns it as parsed, or null when the key is missing.
 */
package com.dallavel.mutterfly.data.network.model.userproductsmodel;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.filtermodels.FilterResponse;

public class ProductPricingResponse extends BaseResponse {

    @SerializedName("userProducts")
    public FilterResponse filterResponse;

    public FilterResponse getFilterResponse() {
        return filterResponse;
    }
}
