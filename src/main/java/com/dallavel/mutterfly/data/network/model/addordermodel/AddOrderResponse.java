/*
 * Receives the server's reply to an order placement, filled by Gson from the JSON keys in the
 * annotations, and can be written to an Android Parcel so it can travel in Intents or Bundles.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel is read back by position. Only the seven fields declared here go into the parcel; any
 * state held in BaseResponse is not written, so it is absent from a copy rebuilt through CREATOR.
 */
package com.dallavel.mutterfly.data.network.model.addordermodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.paytmmodels.Checksum;

public class AddOrderResponse extends BaseResponse implements Parcelable {

    @SerializedName("isOrderCod")
    @Expose
    public boolean isOrderCod;

    @SerializedName("totalAmount")
    @Expose
    public double totalAmount;
    @SerializedName("security_id")
    @Expose
    public String securityId;
    @SerializedName("random_order_id")
    @Expose
    public String randomOrderId;
    @SerializedName("deliveryCharge")
    @Expose
    public double deliveryCharge;
    @SerializedName("finalAmount")
    @Expose
    public double finalAmount;
    /**
     * Written with writeParcelable, so Checksum has to implement Parcelable for this class to
     * compile.
     */
    @SerializedName("paytmResponse")
    @Expose
    public Checksum paytmResponse;

    public double getFinalAmount() {
        return finalAmount;
    }

    public Checksum getPaytmResponse() {
        return paytmResponse;
    }

    public String getRandomOrderId() {
        return randomOrderId;
    }

    public String getSecurityId() {
        return securityId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.totalAmount);
        dest.writeString(this.securityId);
        dest.writeString(this.randomOrderId);
        dest.writeDouble(this.deliveryCharge);
        dest.writeDouble(this.finalAmount);
        dest.writeParcelable(this.paytmResponse, flags);
        // The boolean goes in as one byte, 1 or 0, and the Parcel constructor turns any nonzero
        // byte back into true.
        dest.writeByte(this.isOrderCod ? (byte) 1 : (byte) 0);
    }

    public AddOrderResponse() {
    }

    public AddOrderResponse(Parcel in) {
        this.totalAmount = in.readDouble();
        this.securityId = in.readString();
        this.randomOrderId = in.readString();
        this.deliveryCharge = in.readDouble();
        this.finalAmount = in.readDouble();
        // Checksum's class loader lets readParcelable find the Checksum class when it rebuilds
        // that object.
        this.paytmResponse = in.readParcelable(Checksum.class.getClassLoader());
        this.isOrderCod = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddOrderResponse> CREATOR = new Parcelable.Creator<AddOrderResponse>() {
        @Override
        public AddOrderResponse createFromParcel(Parcel source) {
            return new AddOrderResponse(source);
        }

        @Override
        public AddOrderResponse[] newArray(int size) {
            return new AddOrderResponse[size];
        }
    };
}
