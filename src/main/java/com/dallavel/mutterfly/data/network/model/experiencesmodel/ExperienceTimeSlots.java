/*
 * One time slot with its name, number and guest count, filled by Gson from each element of the
 * "slots" array and parcelable for passing between Android components. The no-argument constructor
 * leaves every field at its default, so Gson or a caller fills the values in afterwards.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for Experience Time Slots
 */
public class ExperienceTimeSlots implements Parcelable{

    @SerializedName("slot_name")
    @Expose
    public String slotName;

    @SerializedName("slot_no")
    @Expose
    public int slotNumber;

    @SerializedName("guest_count")
    @Expose
    public int guestCount;

    public ExperienceTimeSlots(){

    }

    /**
     * Reads in the order writeToParcel writes: name, slot number, guest count. Changing one side
     * without the other puts values into the wrong fields.
     */
    public ExperienceTimeSlots(Parcel in) {
        slotName = in.readString();
        slotNumber = in.readInt();
        guestCount = in.readInt();
    }

    public static final Creator<ExperienceTimeSlots> CREATOR = new Creator<ExperienceTimeSlots>() {
        @Override
        public ExperienceTimeSlots createFromParcel(Parcel in) {
            return new ExperienceTimeSlots(in);
        }

        @Override
        public ExperienceTimeSlots[] newArray(int size) {
            return new ExperienceTimeSlots[size];
        }
    };

    public int getGuestCount() {
        return guestCount;
    }

    public String getSlotName() {
        return slotName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(slotName);
        parcel.writeInt(slotNumber);
        parcel.writeInt(guestCount);
    }
}
