/*
 * Event card data that Gson reads from event_* keys and that can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the four strings in
 * the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.dallavel.mutterfly.data.network.model.feedmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeedEvent implements Parcelable {
    @SerializedName("event_title")
    public String eventTitle;
    @SerializedName("event_description")
    public String eventDescription;
    @SerializedName("event_link")
    public String eventLink;
    @SerializedName("event_image")
    public String eventImage;

    /**
     * Reads fields in the exact order writeToParcel writes them: title, description, link, image;
     * reordering either side swaps values without any error.
     */
    public FeedEvent(Parcel in) {
        eventTitle = in.readString();
        eventDescription = in.readString();
        eventLink = in.readString();
        eventImage = in.readString();
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public String getEventImage() {
        return eventImage;
    }

    public String getEventLink() {
        return eventLink;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventTitle);
        dest.writeString(eventDescription);
        dest.writeString(eventLink);
        dest.writeString(eventImage);
    }

    public static final Parcelable.Creator<FeedEvent> CREATOR = new Parcelable.Creator<FeedEvent>() {

        @Override
        public FeedEvent createFromParcel(Parcel source) {
            return new FeedEvent(source);
        }

        @Override
        public FeedEvent[] newArray(int size) {
            return new FeedEvent[size];
        }
    };

}
