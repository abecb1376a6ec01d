/*
 * One validation rule for a filter question: a type label, a value whose JSON shape varies and so
 * is kept as Object, and an error message. The Parcel constructor and writeToParcel handle error
 * then type, in that order.
 */
package com.dallavel.mutterfly.data.network.model.filtermodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatorObject implements Parcelable {
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * Gson turns a JSON number here into a Double, a string into a String and an object into a
     * map.
     */
    @SerializedName("value")
    @Expose
    public Object value;
    @SerializedName("error")
    @Expose
    public String error;

    public ValidatorObject(Parcel parcel) {
        error = parcel.readString();
        type = parcel.readString();
    }

    public String getError() {
        return error;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(error);
        parcel.writeString(type);
            }

    public static final Creator<ValidatorObject> CREATOR = new Creator<ValidatorObject>() {
        @Override
        public ValidatorObject createFromParcel(Parcel source) {
            return new ValidatorObject(source);
        }

        @Override
        public ValidatorObject[] newArray(int size) {
            return new ValidatorObject[size];
        }
    };
}
