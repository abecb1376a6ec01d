/*
 * Display name and picture of the person behind an experience entry, parsed by Gson and parcelable
 * between Android components.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for Experience User.
 */
public class ExperienceUser implements Parcelable {

    /**
     * Gson accepts either "sharer_name" or "reviewer_name", so one class serves both shapes of
     * JSON; when serializing it always writes "sharer_name".
     */
    @Expose
    @SerializedName(value = "sharer_name",alternate = "reviewer_name")
    public String experienceUserName;

    /**
     * Same two-key mapping as the name: "sharer_pic" or "reviewer_pic" is read, "sharer_pic" is
     * written.
     */
    @Expose
    @SerializedName(value = "sharer_pic",alternate = "reviewer_pic")
    public String experienceUserPic;

    /**
     * Reads the two strings in the order writeToParcel writes them, name then picture.
     */
    public ExperienceUser(Parcel in) {
        experienceUserName = in.readString();
        experienceUserPic = in.readString();
    }

    public static final Creator<ExperienceUser> CREATOR = new Creator<ExperienceUser>() {
        @Override
        public ExperienceUser createFromParcel(Parcel in) {
            return new ExperienceUser(in);
        }

        @Override
        public ExperienceUser[] newArray(int size) {
            return new ExperienceUser[size];
        }
    };

    public String getExperienceUserName() {
        return experienceUserName;
    }

    public String getExperienceUserPic() {
        return experienceUserPic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(experienceUserName);
        parcel.writeString(experienceUserPic);
    }
}
