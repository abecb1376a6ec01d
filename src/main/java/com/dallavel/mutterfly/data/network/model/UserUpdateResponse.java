/*
 * Adds the updated User, read from the user key, to BaseResponse's error flag and message; getUser
 * returns it, or null when the reply has no user.
 */
package com.dallavel.mutterfly.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.models.User;

public class UserUpdateResponse extends BaseResponse{


    @SerializedName("user")
    @Expose
    public User mUser;

    public User getUser() {
        return mUser;
    }
}
