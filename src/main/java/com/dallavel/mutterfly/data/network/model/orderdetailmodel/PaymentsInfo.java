/*
 * Holds one payment entry that Gson parses from JSON: amounts, two tax figures, an id and a Dates
 * period. It also carries that entry across Android Parcel boundaries. The parcel constructor and
 * writeToParcel move the same six fields in one fixed order, and the CREATOR relies on that order
 * to rebuild instances.
 */
package com.dallavel.mutterfly.data.network.model.orderdetailmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Dates;

public class PaymentsInfo implements Parcelable {

    @SerializedName("intervalAmount")
    @Expose
    public double intervalAmount;
    @SerializedName("sgst")
    @Expose
    public double sgst;
    @SerializedName("cgst")
    @Expose
    public double cgst;
    @SerializedName("amountReceived")
    @Expose
    public double amountReceived;
    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("date")
    @Expose
    public Dates date;

    public double getAmountReceived() {
        return amountReceived;
    }

    public double getCgst() {
        return cgst;
    }

    public Dates getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public double getIntervalAmount() {
        return intervalAmount;
    }

    public double getSgst() {
        return sgst;
    }

    /**
     * The Long is unboxed and widened to double, so a null argument throws NullPointerException.
     * Values above 2^53 lose precision, so 9007199254740993 is stored as 9007199254740992. The
     * other Long setters behave the same way.
     */
    public void setAmountReceived(Long amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setCgst(Long cgst) {
        this.cgst = cgst;
    }

    public void setDate(Dates date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntervalAmount(Long intervalAmount) {
        this.intervalAmount = intervalAmount;
    }

    public void setSgst(Long sgst) {
        this.sgst = sgst;
    }


    /**
     * Gson can build instances through this constructor; amounts left unset stay 0.0, and id and
     * date stay null.
     */
    public PaymentsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields must be written in the order the parcel constructor reads them, or every later
        // value shifts.
        dest.writeDouble(this.intervalAmount);
        dest.writeDouble(this.sgst);
        dest.writeDouble(this.cgst);
        dest.writeDouble(this.amountReceived);
        dest.writeString(this.id);
        dest.writeParcelable(this.date, flags);
    }

    public PaymentsInfo(Parcel in) {
        this.intervalAmount = in.readDouble();
        this.sgst = in.readDouble();
        this.cgst = in.readDouble();
        this.amountReceived = in.readDouble();
        this.id = in.readString();
        // Dates' class loader lets readParcelable find its CREATOR; a null date written above
        // comes back as null.
        this.date = in.readParcelable(Dates.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentsInfo> CREATOR = new Parcelable.Creator<PaymentsInfo>() {
        @Override
        public PaymentsInfo createFromParcel(Parcel source) {
            return new PaymentsInfo(source);
        }

        @Override
        public PaymentsInfo[] newArray(int size) {
            return new PaymentsInfo[size];
        }
    };
}
