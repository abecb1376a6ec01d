/*
 * Wraps one image URL so it can be read from JSON under "image_url" and passed between Android
 * components in a Parcel, where only that string is written and read back.
 */
package com.dallavel.mutterfly.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One stored image (a profile picture) by its URL.
 */
public class Images implements Parcelable {

    @SerializedName("image_url")
    public String imageUrl;

    /**
     * Lets code build an image and fill it through setImageUrl.
     */
    public Images() {
    }

    protected Images(Parcel in) {
        imageUrl = in.readString();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
    }

    /**
     * Android finds this field by name to rebuild Images from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };
}
