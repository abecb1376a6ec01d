/*
 * Collects an experience booking on the client: experience and lender ids, time slot and selected
 * dates, guest list, coupon code and campaign id with amount off, credit use and amount, payment
 * type and OS type. Gson serializes it by the annotated keys, and it is Parcelable so a booking in
 * progress can move between Android components. It can be filled through the no-arg constructor
 * and setters, or in one go by either full constructor; the two differ only in whether a guest
 * list is given.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.guestmodel.GuestModel;

import java.util.List;

public class ExperienceOrderModel implements Parcelable {


    @Expose
    @SerializedName("experienceId")
    public String experienceId;

    @Expose
    @SerializedName("timeSlot")
    public String timeSlot;

    @Expose
    @SerializedName("selectedDates")
    public String selectDates;

    @Expose
    @SerializedName("guestList")
    public List<GuestModel> guestList;

    @Expose
    @SerializedName("lenderId")
    public String lenderId;

    @SerializedName("paytmBoolean")
    public boolean isPaymentTypePaytm;

    @Expose
    @SerializedName("promocode")
    public String couponCode;

    /**
     * Coupon discount and credit amount are whole ints, so a missing key or an unset value is 0.
     */
    @Expose
    @SerializedName("promoAmountOff")
    public int couponAmountOff;

    @Expose
    @SerializedName("promoCampaignId")
    public String couponId;

    @Expose
    @SerializedName("isUsingCredits")
    public boolean isUsingCredits;

    @Expose
    @SerializedName("creditAmount")
    public int creditAmount;

    /**
     * Like isPaymentTypePaytm, it is not written to the Parcel, so it is null after unparcelling.
     */
    @SerializedName("os_type")
    public String osType;

    public ExperienceTimeSlots experienceTimeSlots;

    /**
     * Leaves every field at its default so callers can fill in the booking step by step through
     * the setters.
     */
    public ExperienceOrderModel() {
    }

    public int getCouponAmountOff() {
        return couponAmountOff;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public int getCreditAmount() {
        return creditAmount;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public ExperienceTimeSlots getExperienceTimeSlots() {
        return experienceTimeSlots;
    }

    public List<GuestModel> getGuestList() {
        return guestList;
    }

    public String getLenderId() {
        return lenderId;
    }

    public String getSelectDates() {
        return selectDates;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public boolean isUsingCredits() {
        return isUsingCredits;
    }

    public void setCouponAmountOff(int couponAmountOff) {
        this.couponAmountOff = couponAmountOff;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCreditAmount(int creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public void setExperienceTimeSlots(ExperienceTimeSlots experienceTimeSlots) {
        this.experienceTimeSlots = experienceTimeSlots;
    }

    public void setGuestList(List<GuestModel> guestList) {
        this.guestList = guestList;
    }

    public void setLenderId(String lenderId) {
        this.lenderId = lenderId;
    }

    public void setSelectDates(String selectDates) {
        this.selectDates = selectDates;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setUsingCredits(boolean usingCredits) {
        isUsingCredits = usingCredits;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: six strings, an int, the guest
     * list, a byte, an int and the time slot Parcelable.
     */
    public ExperienceOrderModel(Parcel in) {
        experienceId = in.readString();
        timeSlot = in.readString();
        selectDates = in.readString();
        lenderId = in.readString();
        couponId = in.readString();
        couponCode = in.readString();
        couponAmountOff = in.readInt();
        // Uses GuestModel.CREATOR to rebuild each guest; a null list, written as -1, comes back as
        // null.
        guestList = in.createTypedArrayList(GuestModel.CREATOR);
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        isUsingCredits = in.readByte() != 0;
        creditAmount = in.readInt();
        experienceTimeSlots = in.readParcelable(ExperienceTimeSlots.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(experienceId);
        parcel.writeString(timeSlot);
        parcel.writeString(selectDates);
        parcel.writeString(lenderId);
        parcel.writeString(couponId);
        parcel.writeString(couponCode);
        parcel.writeInt(couponAmountOff);
        parcel.writeTypedList(guestList);
        parcel.writeByte((byte) (isUsingCredits ? 1 : 0));
        parcel.writeInt(creditAmount);
        // Passes the flags on to the nested time slot; a null time slot is written as a null
        // marker and read back as null.
        parcel.writeParcelable(experienceTimeSlots, i);
    }

    /**
     * CREATOR lets Android rebuild instances and typed arrays of this class from a Parcel.
     */
    public static final Creator<ExperienceOrderModel> CREATOR = new Creator<ExperienceOrderModel>() {
        @Override
        public ExperienceOrderModel createFromParcel(Parcel in) {
            return new ExperienceOrderModel(in);
        }

        @Override
        public ExperienceOrderModel[] newArray(int size) {
            return new ExperienceOrderModel[size];
        }
    };

    /**
     * Sets every field except experienceTimeSlots; the parameter isCreditUsing goes into
     * isUsingCredits.
     */
    public ExperienceOrderModel(boolean isPaymentTypePaytm,
                                String experienceId,
                                String timeSlot,
                                String selectDates,
                                List<GuestModel> guestList,
                                String lenderId,
                                String couponId,
                                String couponCode,
                                int couponAmountOff,
                                boolean isCreditUsing,
                                int creditAmount,
                                String osType) {

        this.isPaymentTypePaytm = isPaymentTypePaytm;
        this.experienceId = experienceId;
        this.timeSlot = timeSlot;
        this.selectDates = selectDates;
        this.guestList = guestList;
        this.lenderId = lenderId;
        this.couponId = couponId;
        this.couponCode = couponCode;
        this.couponAmountOff = couponAmountOff;
        this.isUsingCredits = isCreditUsing;
        this.creditAmount = creditAmount;
        this.osType = osType;
    }

    /**
     * Same as the constructor above but without a guest list, so guestList stays null until
     * setGuestList is called.
     */
    public ExperienceOrderModel(
            boolean isPaymentTypePaytm,
            String experienceId,
            String timeSlot,
            String selectDates,
            String lenderId,
            String couponId,
            String couponCode,
            int couponAmountOff,
            boolean isCreditUsing,
            int creditAmount,
            String osType) {

        this.isPaymentTypePaytm = isPaymentTypePaytm;
        this.experienceId = experienceId;
        this.timeSlot = timeSlot;
        this.selectDates = selectDates;
        this.lenderId = lenderId;
        this.couponId = couponId;
        this.couponCode = couponCode;
        this.couponAmountOff = couponAmountOff;
        this.isUsingCredits = isCreditUsing;
        this.creditAmount = creditAmount;
        this.osType = osType;
    }
}
