/*
 * Holds the outcome of applying a coupon: the amount taken off, the resulting net amount and the
 * campaign id, read by Gson from amount_off, net_amount and campaign_id. It travels as a
 * Parcelable whose constructor reads double, double, string in the same order writeToParcel writes
 * them.
 */
package com.dallavel.mutterfly.data.network.model.promocodemodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponResult implements Parcelable {

    @Expose
    @SerializedName("amount_off")
    public double amountOff;

    public double getAmountOff() {
        return amountOff;
    }

    public String getCouponId() {
        return couponId;
    }

    public double getNetAmount() {
        return netAmount;
    }

    @Expose
    @SerializedName("net_amount")
    public double netAmount;

    @Expose
    @SerializedName("campaign_id")
    public String couponId;

    /**
     * This is the only constructor and it takes a Parcel; Gson can still build instances from JSON
     * without a no-argument constructor, leaving any field without a matching key at zero or null.
     */
    public CouponResult(Parcel in) {
        amountOff = in.readDouble();
        netAmount = in.readDouble();
        couponId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(amountOff);
        dest.writeDouble(netAmount);
        dest.writeString(couponId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CouponResult> CREATOR = new Creator<CouponResult>() {
        @Override
        public CouponResult createFromParcel(Parcel in) {
            return new CouponResult(in);
        }

        @Override
        public CouponResult[] newArray(int size) {
            return new CouponResult[size];
        }
    };

}
