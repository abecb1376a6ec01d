/*
 * Adds the postcode check result, read from the "result" key, to the BaseResponse fields;
 * getPostcodeResult returns null when that key is absent.
 */
package com.dallavel.mutterfly.data.network.model.postcodemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class PostCodeResponse extends BaseResponse {

    @SerializedName("result")
    @Expose
    public PostcodeResult postcodeResult;

    public PostcodeResult getPostcodeResult() {
        return postcodeResult;
    }
}
