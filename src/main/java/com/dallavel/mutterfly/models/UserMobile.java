/*
 * Wraps the user's mobile number in its own object under the JSON key "number" and parcels it as a
 * single string.
 */
package com.dallavel.mutterfly.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user's mobile number, as the backend nests it inside the user.
 */
public class UserMobile implements Parcelable {

    @SerializedName("number")
    public String number;

    /**
     * This protected constructor is the only one, so outside this package and its subclasses
     * instances come from a Parcel through CREATOR or from Gson.
     */
    protected UserMobile(Parcel in) {
        number = in.readString();
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
    }

    public static final Creator<UserMobile> CREATOR = new Creator<UserMobile>() {
        @Override
        public UserMobile createFromParcel(Parcel in) {
            return new UserMobile(in);
        }

        @Override
        public UserMobile[] newArray(int size) {
            return new UserMobile[size];
        }
    };
}
