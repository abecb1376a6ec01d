/*
 * Holds a daily, a weekly and a monthly price as doubles, read by Gson from the keys daily, weekly
 * and monthly, and is Parcelable so that Products can write it into its own parcel as its min and
 * max price. The Parcel constructor reads the three doubles in the same order writeToParcel writes
 * them: daily, monthly, weekly.
 */
package com.dallavel.mutterfly.data.network.model.mutterflyproductmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Duration implements Parcelable
{
    /**
     * A key missing from the JSON leaves the matching price at 0.0.
     */
    @Expose
    @SerializedName("daily")
    public double dailyPrice;
    @Expose
    @SerializedName("monthly")
    public double monthlyPrice;
    @Expose
    @SerializedName("weekly")
    public double weeklyPrice;

    public double getDailyPrice() {
        return dailyPrice;
    }

    public double getMonthlyPrice() {
        return monthlyPrice;
    }

    public double getWeeklyPrice() {
        return weeklyPrice;
    }

    public void setDailyPrice(double dailyPrice) {
        this.dailyPrice = dailyPrice;
    }

    public void setMonthlyPrice(double monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public void setWeeklyPrice(double weeklyPrice) {
        this.weeklyPrice = weeklyPrice;
    }

    public static final Creator<Duration> CREATOR = new Creator<Duration>() {
        @Override
        public Duration createFromParcel(Parcel source) {
            return new Duration(source);
        }

        @Override
        public Duration[] newArray(int size) {
            return new Duration[size];
        }
    };

    public Duration() {}

    public Duration(Parcel in) {
        dailyPrice = in.readDouble();
        monthlyPrice = in.readDouble();
        weeklyPrice = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly three doubles with no markers between them, so any change of order or count
     * here must be mirrored in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(dailyPrice);
        dest.writeDouble(monthlyPrice);
        dest.writeDouble(weeklyPrice);
    }
}
