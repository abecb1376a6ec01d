/*
 * Reply wrapper that adds the "product_details" object to the fields of BaseResponse; Gson fills
 * it when the reply is parsed.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class ProductDetailsResponse extends BaseResponse {
    @SerializedName("product_details")
    public ProductDetails productDetails;


    public ProductDetailsResponse() {
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }
}
