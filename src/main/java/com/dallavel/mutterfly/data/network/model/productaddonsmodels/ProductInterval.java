/*
 * One interval entry for a product, holding a period type and length, a price, an interval id, a
 * visibility flag and its own id. Gson fills it from JSON, and ProductDetails carries a list of
 * these through Parcels. Price and visibility are boxed, so they can be absent, and the parcel
 * code keeps that null case instead of turning it into 0 or false.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductInterval implements Parcelable {
    @Expose
    @SerializedName("periodType")
    public String periodType;

    public ProductInterval() {

    }

    /**
     * Declared as a double, so a fractional length such as 0.5 survives both parsing and
     * parcelling.
     */
    @Expose
    @SerializedName("periodTime")
    public double periodTime;
    @Expose
    @SerializedName("price")
    public Integer price;
    @Expose
    @SerializedName("interval_id")
    public String intervalId;
    @Expose
    @SerializedName("visibility")
    public Boolean visibility;
    @Expose
    @SerializedName("_id")
    public String id;

    /**
     * readValue returns the boxed value, or null, exactly as writeValue stored it, so a missing
     * price comes back null rather than 0. The casts match the types writeToParcel passed in, and
     * the field sequence mirrors that method.
     */
    public ProductInterval(Parcel in) {
        visibility = (Boolean) in.readValue(Boolean.class.getClassLoader());
        intervalId = in.readString();
        price = (Integer) in.readValue(Integer.class.getClassLoader());
        periodType = in.readString();
        periodTime = in.readDouble();
        id = in.readString();
    }

    public static final Creator<ProductInterval> CREATOR = new Creator<ProductInterval>() {
        @Override
        public ProductInterval createFromParcel(Parcel in) {
            return new ProductInterval(in);
        }

        @Override
        public ProductInterval[] newArray(int size) {
            return new ProductInterval[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getIntervalId() {
        return intervalId;
    }

    public double getPeriodTime() {
        return periodTime;
    }

    public String getPeriodType() {
        return periodType;
    }

    public Integer getPrice() {
        return price;
    }

    public Boolean getVisibility() {
        return visibility;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntervalId(String intervalId) {
        this.intervalId = intervalId;
    }

    public void setPeriodTime(double periodTime) {
        this.periodTime = periodTime;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setVisibility(Boolean visibility) {
        this.visibility = visibility;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, which lets it write null; the read side
        // must call readValue at the same positions.
        dest.writeValue(visibility);
        dest.writeString(intervalId);
        dest.writeValue(price);
        dest.writeString(periodType);
        dest.writeDouble(periodTime);
        dest.writeString(id);
    }
}
