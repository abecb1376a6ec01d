/*
 * Wraps the user's email address in its own object, matching the nested JSON key "email", and
 * parcels it as a single string.
 */
package com.dallavel.mutterfly.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user's email, as the backend nests it inside the user.
 */
public class UserEmail implements Parcelable {

    @SerializedName("email")
    public String email;

    /**
     * Allows an instance to be built in code and filled through setEmail, since the parcel
     * constructor is protected.
     */
    public UserEmail() {
    }

    protected UserEmail(Parcel in) {
        email = in.readString();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the address string, which the protected constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
    }

    public static final Creator<UserEmail> CREATOR = new Creator<UserEmail>() {
        @Override
        public UserEmail createFromParcel(Parcel in) {
            return new UserEmail(in);
        }

        @Override
        public UserEmail[] newArray(int size) {
            return new UserEmail[size];
        }
    };
}
