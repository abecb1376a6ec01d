/*
 * Describes one blocked date range with from, to and reason strings. Gson fills it from JSON, and
 * it can travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same three strings in the same order.
 */
package com.dallavel.mutterfly.data.network.model.userproductsmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisableDates implements Parcelable{

    @Expose
    @SerializedName("from")
    public String fromDate;

    @Expose
    @SerializedName("to")
    public String toDate;

    @Expose
    @SerializedName("reason")
    public String reason;

    /**
     * Leaves every field null. reason has no setter, so it is filled only by Gson, by the parcel
     * or through the public field.
     */
    public DisableDates(){}

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * Reads fromDate, toDate and reason in the order writeToParcel wrote them; swapping any two
     * reads would mix up the values.
     */
    public DisableDates(Parcel in) {
        fromDate = in.readString();
        toDate = in.readString();
        reason = in.readString();
    }

    public static final Creator<DisableDates> CREATOR = new Creator<DisableDates>() {
        @Override
        public DisableDates createFromParcel(Parcel in) {
            return new DisableDates(in);
        }

        @Override
        public DisableDates[] newArray(int size) {
            return new DisableDates[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(reason);
    }
}
