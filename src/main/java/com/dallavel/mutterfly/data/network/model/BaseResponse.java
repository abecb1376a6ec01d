/*
 * Reads the error flag and message that replies share; subclasses such as UserUpdateResponse add
 * their own payload fields on top of these two.
 */
package com.dallavel.mutterfly.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    /**
     * Stays false when the key is missing from the reply, because Gson leaves the primitive at its
     * default.
     */
    @SerializedName("error")
    @Expose
    public boolean error;

    @SerializedName("message")
    @Expose
    public String message;

    public String getMessage() {
        return message;
    }


    public boolean isError() {
        return error;
    }
}
