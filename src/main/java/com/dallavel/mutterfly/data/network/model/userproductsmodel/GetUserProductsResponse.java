/*
 * Extends BaseResponse with the all_user_product array, which Gson parses into UserProduct objects
 * using each field's key names and alternates.
 */
package com.dallavel.mutterfly.data.network.model.userproductsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class GetUserProductsResponse extends BaseResponse {

    @Expose
    @SerializedName("all_user_product")
    public List<UserProduct> userProductList;

    public List<UserProduct> getUserProductList() {
        return userProductList;
    }
}
