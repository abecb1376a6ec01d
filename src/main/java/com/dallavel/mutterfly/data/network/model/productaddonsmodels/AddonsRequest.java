/*
 * Request body for fetching add-ons, serialized by Gson: the two date strings go out as "from" and
 * "to", beside product_id and subType.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import com.google.gson.annotations.SerializedName;

public class AddonsRequest {
    @SerializedName("from")
    public String startDate;
    @SerializedName("to")
    public String endDate;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("subType")
    public String subType;

    public AddonsRequest(String startDate, String endDate, String productId, String subType) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.productId = productId;
        this.subType = subType;
    }
}
