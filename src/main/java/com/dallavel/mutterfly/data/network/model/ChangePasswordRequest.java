/*
 * Sends the current and new password as the JSON keys oldPassword and password, both set once by
 * the constructor.
 */
package com.dallavel.mutterfly.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {


    @SerializedName("oldPassword")
    @Expose
    public String oldPassword;

    /**
     * The new password goes under the plain key password.
     */
    @SerializedName("password")
    @Expose
    public String password;

    public ChangePasswordRequest(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }
    

}
