/*
 * Holds a warehouse id and a UserAddress, filled by Gson from "_id" and "address", and implements
 * Parcelable so it can be passed in Android Bundles or Intents. writeToParcel writes the id and
 * then the address, and the Parcel constructor reads them back in that same order.
 */
package com.dallavel.mutterfly.data.network.model.warehousemodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.models.UserAddress;

public class Warehouse implements Parcelable {

    @SerializedName("_id")
    public String warehouseId;

    @SerializedName("address")
    public UserAddress warehouseAddress;

    public Warehouse(Parcel in) {
        warehouseId = in.readString();
        // This must stay in step with writeToParcel, since reading the address before the id would
        // misread the parcel.
        warehouseAddress = in.readParcelable(UserAddress.class.getClassLoader());
    }

    public static final Creator<Warehouse> CREATOR = new Creator<Warehouse>() {
        @Override
        public Warehouse createFromParcel(Parcel in) {
            return new Warehouse(in);
        }

        @Override
        public Warehouse[] newArray(int size) {
            return new Warehouse[size];
        }
    };

    public UserAddress getWarehouseAddress() {
        return warehouseAddress;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(warehouseId);
        dest.writeParcelable(warehouseAddress, flags);
    }
}
