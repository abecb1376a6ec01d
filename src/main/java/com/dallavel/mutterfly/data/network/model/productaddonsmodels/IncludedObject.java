/*
 * One entry in a product's "what's included" list, read from JSON by Gson and passed between
 * components as a Parcelable that copies its three strings in a fixed sequence.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IncludedObject implements Parcelable {
    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String includedName;
    @SerializedName("image")
    public String includedImage;

    /**
     * Reads id, name and then image, the same sequence writeToParcel uses; a string that was null
     * when written comes back null.
     */
    public IncludedObject(Parcel in) {
        this.id = in.readString();
        this.includedName = in.readString();
        this.includedImage = in.readString();
    }

    public static final Creator<IncludedObject> CREATOR = new Creator<IncludedObject>() {
        @Override
        public IncludedObject createFromParcel(Parcel in) {
            return new IncludedObject(in);
        }

        @Override
        public IncludedObject[] newArray(int size) {
            return new IncludedObject[size];
        }
    };

    /**
     * Leaves all three fields null until they are assigned.
     */
    public IncludedObject() {

    }

    public String getIncludedImage() {
        return includedImage;
    }

    public String getIncludedName() {
        return includedName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(includedName);
        dest.writeString(includedImage);
    }
}
