/*
 * Holds one sub-type entry of a product as a type label, a numeric duration and a unit string,
 * filled by Gson from the annotated keys and passable between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the three fields in the same order (string,
 * double, string), because a Parcel is read back by position.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductSubType implements Parcelable {

    @SerializedName("type")
    public String type;
    @SerializedName("duration")
    public double duration;
    @SerializedName("unit")
    public String unit;

    public ProductSubType() {}

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; CREATOR calls this when
     * unparcelling.
     */
    public ProductSubType(Parcel in) {
        type = in.readString();
        duration = in.readDouble();
        unit = in.readString();
    }

    public ProductSubType(String type, double duration, String unit) {
        this.type = type;
        this.duration = duration;
        this.unit = unit;
    }

    public static final Creator<ProductSubType> CREATOR = new Creator<ProductSubType>() {
        @Override
        public ProductSubType createFromParcel(Parcel in) {
            return new ProductSubType(in);
        }

        @Override
        public ProductSubType[] newArray(int size) {
            return new ProductSubType[size];
        }
    };

    public double getDuration() {
        return duration;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeDouble(duration);
        dest.writeString(unit);
    }
}
