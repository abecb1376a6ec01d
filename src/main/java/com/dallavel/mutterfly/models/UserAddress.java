/*
 * Holds one address both as JSON fields and as a Parcelable, so a User's address list can travel
 * in a Parcel. Every field, coordinates included, is a plain string, so the Parcel form is eight
 * strings in a fixed order and a missing value stays null.
 */
package com.dallavel.mutterfly.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A postal address with its map position; the names are those of ChangeAddressRequest. The
 * coordinates are strings that the map screens parse.
 */
public class UserAddress implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("ad_type")
    public String addressType;

    @SerializedName("line1")
    public String line1;

    @SerializedName("line2")
    public String line2;

    @SerializedName("landmark")
    public String landmark;

    @SerializedName("pincode")
    public String pincode;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    /**
     * Reads the eight strings in the same order writeToParcel writes them: id, type, the two
     * lines, landmark, pincode, latitude, longitude. A new field must be added at the same place
     * in both methods.
     */
    protected UserAddress(Parcel in) {
        id = in.readString();
        addressType = in.readString();
        line1 = in.readString();
        line2 = in.readString();
        landmark = in.readString();
        pincode = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getPincode() {
        return pincode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(addressType);
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(landmark);
        dest.writeString(pincode);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    /**
     * User's readTypedList uses this to rebuild each address of its list, and Android uses it for
     * any single address read from a Parcel.
     */
    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };
}
