/*
 * Price of an experience as an amount and a unit, read by Gson and passed between Android
 * components as a Parcelable; setAmount is the only setter.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExperiencePrice implements Parcelable {

    @Expose
    @SerializedName("unit")
    public String unit;

    /**
     * Stored as a primitive double, so a missing amount key gives 0.0.
     */
    @Expose
    @SerializedName("amount")
    public double amount;

    /**
     * Reads amount before unit, matching writeToParcel; Gson does not call this, since the class
     * has no no-arg constructor.
     */
    public ExperiencePrice(Parcel in) {
        amount = in.readDouble();
        unit = in.readString();
    }

    public static final Creator<ExperiencePrice> CREATOR = new Creator<ExperiencePrice>() {
        @Override
        public ExperiencePrice createFromParcel(Parcel in) {
            return new ExperiencePrice(in);
        }

        @Override
        public ExperiencePrice[] newArray(int size) {
            return new ExperiencePrice[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(amount);
        parcel.writeString(unit);
    }
}
