/*
 * Review text and star count, read by Gson from "review_text" and "review_stars" and parcelable so
 * a review can be passed between Android components. The Parcel constructor must read the fields
 * in the order writeToParcel writes them, the string first and then the int.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for Experience Reviews
 */
public class ExperienceReview implements Parcelable{

    @SerializedName("review_text")
    @Expose
    public String experienceReview;

    /**
     * Stays 0 when the JSON omits "review_stars".
     */
    @SerializedName("review_stars")
    @Expose
    public int experienceRating;

    public ExperienceReview(Parcel in) {
        experienceReview = in.readString();
        experienceRating = in.readInt();
    }

    public static final Creator<ExperienceReview> CREATOR = new Creator<ExperienceReview>() {
        @Override
        public ExperienceReview createFromParcel(Parcel in) {
            return new ExperienceReview(in);
        }

        @Override
        public ExperienceReview[] newArray(int size) {
            return new ExperienceReview[size];
        }
    };

    public int getExperienceRating() {
        return experienceRating;
    }

    public String getExperienceReview() {
        return experienceReview;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(experienceReview);
        parcel.writeInt(experienceRating);
    }
}
