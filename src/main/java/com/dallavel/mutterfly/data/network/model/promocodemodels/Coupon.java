/*
 * Describes a promotional coupon as the server returns it, with identity, display text, validity
 * dates, an active flag and a nested CouponFunctionality holding its monetary limits. Instances
 * arrive through the list in PromocodeResponse and can be passed between Android components as a
 * Parcelable. The Parcel constructor reads strings in the same order writeToParcel writes them,
 * and then reads the status as one byte. That order is not the declaration order, because the
 * title comes right after the code.
 */
package com.dallavel.mutterfly.data.network.model.promocodemodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coupon implements Parcelable {

    @Expose
    @SerializedName("_id")
    public String couponId;
    @Expose
    @SerializedName("type")
    public String couponType;
    @Expose
    @SerializedName("code")
    public String couponCode;
    @Expose
    @SerializedName("description")
    public String couponDescription;
    @Expose
    @SerializedName("details")
    public String couponDetails;
    @Expose
    @SerializedName("image")
    public String couponImage;
    @Expose
    @SerializedName("expiry_date")
    public String couponExpiryDate;
    @Expose
    @SerializedName("start_date")
    public String couponStartDate;
    @Expose
    @SerializedName("functionality")
    public CouponFunctionality couponFunctionality;
    @Expose
    @SerializedName("title")
    public String couponTitle;
    /**
     * Gson fills this from a JSON boolean; when the key is missing it keeps the Java default of
     * false.
     */
    @Expose
    @SerializedName("status")
    public boolean status;

    public Coupon() {}

    /**
     * The order is id, type, code, title, description, details, image, expiry date, start date,
     * status; any change must be mirrored in writeToParcel, or the values shift into the wrong
     * fields.
     */
    public Coupon(Parcel in) {
        couponId = in.readString();
        couponType = in.readString();
        couponCode = in.readString();
        couponTitle = in.readString();
        couponDescription = in.readString();
        couponDetails = in.readString();
        couponImage = in.readString();
        couponExpiryDate = in.readString();
        couponStartDate = in.readString();
        status = in.readByte() != 0;
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponExpiryDate() {
        return couponExpiryDate;
    }

    public CouponFunctionality getCouponFunctionality() {
        return couponFunctionality;
    }

    public String getCouponId() {

        return couponId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeString(couponType);
        dest.writeString(couponCode);
        dest.writeString(couponTitle);
        dest.writeString(couponDescription);
        dest.writeString(couponDetails);
        dest.writeString(couponImage);
        dest.writeString(couponExpiryDate);
        dest.writeString(couponStartDate);
        // True is stored as byte 1 and false as byte 0; the constructor treats any non-zero byte
        // as true.
        dest.writeByte((byte) (status ? 1 : 0));
    }
}
