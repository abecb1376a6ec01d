/*
 * Holds a "from"/"to" pair of date strings parsed by Gson and passes it through Parcels. The
 * strings are kept exactly as sent, with no parsing or validation.
 */
package com.dallavel.mutterfly.data.network.model.ordersmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dates implements Parcelable {

    @SerializedName("to")
    @Expose
    public String toDate;
    @SerializedName("from")
    @Expose
    public String fromDate;

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // toDate is written before fromDate, and the constructor reads them in that same order;
        // swapping only one side would swap the two dates.
        dest.writeString(this.toDate);
        dest.writeString(this.fromDate);
    }

    public Dates(Parcel in) {
        this.toDate = in.readString();
        this.fromDate = in.readString();
    }

    public static final Parcelable.Creator<Dates> CREATOR = new Parcelable.Creator<Dates>() {
        @Override
        public Dates createFromParcel(Parcel source) {
            return new Dates(source);
        }

        @Override
        public Dates[] newArray(int size) {
            return new Dates[size];
        }
    };
}
