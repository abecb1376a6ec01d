/*
 * Wraps the JSON reply that carries a ProductCatAndSubcat under "result", together with a message
 * and an error flag.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCatAndSubcatResponse {
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("error")
    public Boolean error;
    @Expose
    @SerializedName("result")
    public ProductCatAndSubcat productCatAndSubcat;

    public String getMessage() {
        return message;
    }

    public ProductCatAndSubcat getProductCatAndSubcat() {
        return productCatAndSubcat;
    }

    /**
     * Returns the boxed flag as parsed, so it is null when the reply has no "error" key; unboxing
     * it directly in a condition would then throw a NullPointerException.
     */
    public Boolean isError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the field that Gson reads from the "result" key, although the method name differs from
     * the field name.
     */
    public void setResult(ProductCatAndSubcat productCatAndSubcat) {
        this.productCatAndSubcat = productCatAndSubcat;
    }
}
