/*
 * Text details of an experience (event details, notes, time limit) that Gson fills from JSON and
 * that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, timeLimit then eventDescription then
 * notesDescription, or values land in the wrong fields after unparcelling.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExperienceDetails implements Parcelable {

    @Expose
    @SerializedName("event_details")
    public String eventDescription;

    @Expose
    @SerializedName("notes")
    public String notesDescription;

    @Expose
    @SerializedName("time_limit")
    public String timeLimit;

    /**
     * The class has no no-arg constructor, so Gson allocates instances without calling this; it is
     * reached through CREATOR when a Parcel is read.
     */
    public ExperienceDetails(Parcel in) {
        timeLimit = in.readString();
        eventDescription = in.readString();
        notesDescription = in.readString();
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public String getNotesDescription() {
        return notesDescription;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(timeLimit);
        parcel.writeString(eventDescription);
        parcel.writeString(notesDescription);
    }

    public static final Creator<ExperienceDetails> CREATOR = new Creator<ExperienceDetails>() {
        @Override
        public ExperienceDetails createFromParcel(Parcel in) {
            return new ExperienceDetails(in);
        }

        @Override
        public ExperienceDetails[] newArray(int size) {
            return new ExperienceDetails[size];
        }
    };
}
