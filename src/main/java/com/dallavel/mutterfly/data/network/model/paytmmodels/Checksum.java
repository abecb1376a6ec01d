/*
 * Holds payment parameters and their checksum hash, which Gson maps from upper-case JSON keys, and
 * passes them between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * move all nine string fields in one fixed order, and CREATOR rebuilds instances from that stream.
 */
package com.dallavel.mutterfly.data.network.model.paytmmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Checksum implements Parcelable {

    @SerializedName("MID")
    public String mid;
    /**
     * Written out as "ORDERID"; when reading, Gson also accepts "ORDER_ID", so this field parses
     * either key spelling.
     */
    @SerializedName(value = "ORDERID", alternate = "ORDER_ID")
    public String orderId;
    @SerializedName("CUST_ID")
    public String customerId;
    @SerializedName("INDUSTRY_TYPE_ID")
    public String industryTypeId;
    @SerializedName("CHANNEL_ID")
    public String channelId;
    @SerializedName("TXN_AMOUNT")
    public String amount;
    @SerializedName("WEBSITE")
    public String website;
    @SerializedName("CALLBACK_URL")
    public String callbackUrl;
    @SerializedName("CHECKSUMHASH")
    public String checksumHash;

    /**
     * Sets only mid, order id and hash; the other six fields stay null until Gson or the Parcel
     * constructor fills them.
     */
    public Checksum(String mid, String orderId, String checksumHash) {
        this.mid = mid;
        this.orderId = orderId;
        this.checksumHash = checksumHash;
    }

    public String getAmount() {
        return amount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChecksumHash() {
        return checksumHash;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public String getMid() {
        return mid;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getWebsite() {
        return website;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mid);
        dest.writeString(this.orderId);
        dest.writeString(this.customerId);
        dest.writeString(this.industryTypeId);
        dest.writeString(this.channelId);
        dest.writeString(this.amount);
        dest.writeString(this.website);
        dest.writeString(this.callbackUrl);
        dest.writeString(this.checksumHash);
    }

    /**
     * Reads in exactly the order writeToParcel writes; CREATOR uses it to rebuild instances from a
     * Parcel.
     */
    public Checksum(Parcel in) {
        this.mid = in.readString();
        this.orderId = in.readString();
        this.customerId = in.readString();
        this.industryTypeId = in.readString();
        this.channelId = in.readString();
        this.amount = in.readString();
        this.website = in.readString();
        this.callbackUrl = in.readString();
        this.checksumHash = in.readString();
    }

    public static final Parcelable.Creator<Checksum> CREATOR = new Parcelable.Creator<Checksum>() {
        @Override
        public Checksum createFromParcel(Parcel source) {
            return new Checksum(source);
        }

        @Override
        public Checksum[] newArray(int size) {
            return new Checksum[size];
        }
    };
}
