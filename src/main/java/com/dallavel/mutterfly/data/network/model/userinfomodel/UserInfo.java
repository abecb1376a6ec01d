/*
 * Holds the profile of another user as Gson reads it from a reply, each field matched by its
 * @SerializedName key and read back only through getters. The address nests a whole UserAddress
 * object, so its keys follow that class.
 */
package com.dallavel.mutterfly.data.network.model.userinfomodel;

import com.dallavel.mutterfly.models.UserAddress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Public profile of the other party of an order, or of a sharer.
 */
public class UserInfo {

    @SerializedName("firstName")
    @Expose
    public String firstName;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("number")
    @Expose
    public String number;

    @SerializedName("work")
    @Expose
    public String work;

    /**
     * The JSON key is "edu" while the Java name is education, so a rename on either side must keep
     * this annotation.
     */
    @SerializedName("edu")
    @Expose
    public String education;

    @SerializedName("profile_pic")
    @Expose
    public String profilePic;

    @SerializedName("address")
    @Expose
    public UserAddress address;

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public String getNumber() {
        return number;
    }

    public String getWork() {
        return work;
    }

    public String getEducation() {
        return education;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public UserAddress getAddress() {
        return address;
    }
}
