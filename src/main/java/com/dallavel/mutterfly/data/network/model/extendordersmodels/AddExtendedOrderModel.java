/*
 * Order-extension data that Gson serializes as a request body and that also travels between
 * Android components as a Parcelable. The five-argument constructor fills the fields needed to
 * send a request, while the setters fill the amounts: duration, rent, totals, cgst, sgst, net
 * amount and percent. The parcel round-trip covers ten fields and leaves out osType and
 * isPaymentTypePaytm.
 */
package com.dallavel.mutterfly.data.network.model.extendordersmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for Extending Order Request
 */
public class AddExtendedOrderModel implements Parcelable {

    @SerializedName("orderId")
    @Expose
    public String orderId;

    @SerializedName("os_type")
    @Expose
    public String osType;

    @SerializedName("startDate")
    @Expose
    public String startDate;

    @SerializedName("endDate")
    @Expose
    public String endDate;

    @SerializedName("paytmBoolean")
    @Expose
    public boolean isPaymentTypePaytm;

    @SerializedName("duration")
    @Expose
    public int duration;

    @SerializedName("totalRent")
    @Expose
    public int totalRent;

    @SerializedName("totalAmount")
    @Expose
    public int totalAmount;

    public double cgst;

    public double sgst;

    public double netAmount;

    public double gstPercent;

    /**
     * Leaves every field at its default (null strings, zero numbers, false flag) for callers that
     * fill it through the setters.
     */
    public AddExtendedOrderModel(){

    }

    /**
     * Reads ten values in exactly the order writeToParcel writes them: start, end, duration, rent,
     * total, order id, cgst, sgst, net amount, percent. Reordering only one side shifts values
     * into the wrong fields.
     */
    public AddExtendedOrderModel(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        duration = in.readInt();
        totalRent = in.readInt();
        totalAmount = in.readInt();
        orderId = in.readString();
        cgst = in.readDouble();
        sgst = in.readDouble();
        netAmount = in.readDouble();
        gstPercent = in.readDouble();
    }

    public static final Creator<AddExtendedOrderModel> CREATOR = new Creator<AddExtendedOrderModel>() {
        @Override
        public AddExtendedOrderModel createFromParcel(Parcel in) {
            return new AddExtendedOrderModel(in);
        }

        @Override
        public AddExtendedOrderModel[] newArray(int size) {
            return new AddExtendedOrderModel[size];
        }
    };

    public double getCgst() {
        return cgst;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public double getGstPercent() {
        return gstPercent;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public double getSgst() {
        return sgst;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTotalRent() {
        return totalRent;
    }

    public void setCgst(double cgst) {
        this.cgst = cgst;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGstPercent(double gstPercent) {
        this.gstPercent = gstPercent;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public void setSgst(double sgst) {
        this.sgst = sgst;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalRent(int totalRent) {
        this.totalRent = totalRent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the request form from the payment flag, order id, the two date strings and os type;
     * the amount fields stay zero until set.
     */
    public AddExtendedOrderModel(boolean isPaymentTypePaytm,String orderId,String startDate,String endDate,String osType) {
        this.isPaymentTypePaytm = isPaymentTypePaytm;
        this.orderId = orderId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.osType = osType;
    }

    /**
     * Must stay in step with the Parcel constructor; osType and isPaymentTypePaytm are not
     * written, so a copy rebuilt from the parcel has them null and false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeInt(duration);
        parcel.writeInt(totalRent);
        parcel.writeInt(totalAmount);
        parcel.writeString(orderId);
        parcel.writeDouble(cgst);
        parcel.writeDouble(sgst);
        parcel.writeDouble(netAmount);
        parcel.writeDouble(gstPercent);
    }
}
