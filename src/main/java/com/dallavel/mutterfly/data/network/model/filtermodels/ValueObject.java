/*
 * One selectable answer for a filter question, an id plus a name typed as Object so it can hold
 * any JSON value Gson reads. setName lets callers replace the name after parsing.
 */
package com.dallavel.mutterfly.data.network.model.filtermodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueObject implements Parcelable {

    @SerializedName("answer_id")
    @Expose
    public String answerId;
    @SerializedName("name")
    @Expose
    public Object name;

    /**
     * Mirrors writeToParcel, which writes answerId alone.
     */
    public ValueObject(Parcel parcel) {
        answerId = parcel.readString();
    }

    public String getAnswerId() {
        return answerId;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(answerId);
    }

    public static final Creator<ValueObject> CREATOR = new Creator<ValueObject>() {
        @Override
        public ValueObject createFromParcel(Parcel source) {
            return new ValueObject(source);
        }

        @Override
        public ValueObject[] newArray(int size) {
            return new ValueObject[size];
        }
    };
}
