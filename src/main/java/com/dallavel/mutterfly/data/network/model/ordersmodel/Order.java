/*
 * Represents one order in an order list. Gson fills the public fields from JSON keys, and the
 * Parcelable methods copy every field through a Parcel in one fixed sequence so an Order can move
 * between Android components. Nested Dates and ProductSubType values travel as child Parcelables
 * inside that sequence. Getters only read fields, and setters exist only for the extended order id
 * and the interval charge.
 */
package com.dallavel.mutterfly.data.network.model.ordersmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;

public class Order implements Parcelable {

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * declared for Gson to create instances before filling fields.
     */
    public Order() {
    }

    @SerializedName("_id")
    @Expose
    public String orderId;

    @SerializedName("order_type")
    @Expose
    public String orderType;

    @SerializedName("total_amount")
    @Expose
    public int totalAmount;

    @SerializedName("final_amount")
    @Expose
    public int finalAmount;

    @SerializedName("product_pic")
    @Expose
    public String productImage;


    @SerializedName("security_id")
    @Expose
    public String securityId;

    @SerializedName("order_date")
    @Expose
    public
    Dates orderDates;

    /**
     * Gson fills this from either "product_name" or "name", but serialising with toJson writes
     * only "product_name".
     */
    @SerializedName(value = "product_name", alternate = "name")
    @Expose
    public String productName;

    @SerializedName("security_deposit")
    @Expose
    public int securityDeposit;

    @SerializedName("user_product_id")
    @Expose
    public String userProductId;

    @SerializedName("product_id")
    @Expose
    public String productId;

    @SerializedName("delivery_slot")
    @Expose
    public String timeSlot;

    @SerializedName("random_order_id")
    @Expose
    public String randomOrderId;

    @SerializedName("sharer_name")
    @Expose
    public String sharerName;

    @SerializedName("rating_count")
    @Expose
    public int ratingCount;

    /**
     * A missing boolean key leaves false, so an absent "is_bulk_order" reads as a non-bulk order.
     */
    @SerializedName("is_bulk_order")
    @Expose
    public boolean isBulkOrder;

    @SerializedName("experience_id")
    @Expose
    public String experienceId;

    @SerializedName("is_eligible_for_rating")
    @Expose
    public boolean isEligibleForRating;

    /**
     * Unlike totalAmount and finalAmount, this is a double, so a value like 1499.5 is kept; the
     * int amount fields would reject a fractional JSON number.
     */
    @SerializedName("total_earning")
    @Expose
    public double totalEarning;

    @SerializedName("extended_order")
    @Expose
    public boolean isExtendedOrder;

    /**
     * ProductSubType is written with writeParcelable below, so it must implement Parcelable; Gson
     * builds it from the "order_sub_type" object.
     */
    @SerializedName("order_sub_type")
    @Expose
    public ProductSubType orderSubType;

    @SerializedName("extended_order_id")
    @Expose
    public String extendedOrderId;

    @SerializedName("interval_charge")
    @Expose
    public double intervalCharge;

    public String getExtendedOrderId() {
        return extendedOrderId;
    }

    public void setExtendedOrderId(String extendedOrderId) {
        this.extendedOrderId = extendedOrderId;
    }

    public double getIntervalCharge() {
        return intervalCharge;
    }

    public void setIntervalCharge(double intervalCharge) {
        this.intervalCharge = intervalCharge;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public boolean isExtendedOrder() {
        return isExtendedOrder;
    }

    public String getRandomOrderId() {
        return randomOrderId;
    }

    public String getSecurityId() {
        return securityId;
    }

    public boolean isBulkOrder() {
        return isBulkOrder;
    }

    public int getFinalAmount() {
        return finalAmount;
    }

    public int getSecurityDeposit() {
        return securityDeposit;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public Dates getOrderDates() {
        return orderDates;
    }

    public String getUserProductId() {
        return userProductId;
    }

    public String getProductId() {
        return productId;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getProductName() {
        return productName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write must match the Parcel constructor field for field. Parcel values carry no
        // type tags, so one mismatch makes every later read take the wrong bytes.
        dest.writeString(this.orderId);
        dest.writeString(this.randomOrderId);
        dest.writeString(this.productName);
        dest.writeString(this.productId);
        dest.writeString(this.userProductId);
        dest.writeString(this.sharerName);
        dest.writeString(this.productImage);
        dest.writeInt(this.totalAmount);
        // A null orderDates is written as a null marker and read back as null, so orders without
        // dates survive the round trip.
        dest.writeParcelable(this.orderDates, flags);
        dest.writeInt(this.ratingCount);
        // Each boolean goes out as a byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.isEligibleForRating ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderType);
        dest.writeDouble(this.totalEarning);
        dest.writeString(this.experienceId);
        dest.writeByte(this.isExtendedOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.timeSlot);
        dest.writeInt(this.finalAmount);
        dest.writeInt(this.securityDeposit);
        dest.writeString(this.securityId);
        dest.writeByte(this.isBulkOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.extendedOrderId);
        dest.writeParcelable(this.orderSubType, flags);
        dest.writeDouble(this.intervalCharge);
    }

    public Order(Parcel in) {
        this.orderId = in.readString();
        this.randomOrderId = in.readString();
        this.productName = in.readString();
        this.productId = in.readString();
        this.userProductId = in.readString();
        this.sharerName = in.readString();
        this.productImage = in.readString();
        this.totalAmount = in.readInt();
        // Passing the nested type's class loader lets readParcelable find its CREATOR;
        // ProductSubType is read the same way below.
        this.orderDates = in.readParcelable(Dates.class.getClassLoader());
        this.ratingCount = in.readInt();
        this.isEligibleForRating = in.readByte() != 0;
        this.orderType = in.readString();
        this.totalEarning = in.readDouble();
        this.experienceId = in.readString();
        this.isExtendedOrder = in.readByte() != 0;
        this.timeSlot = in.readString();
        this.finalAmount = in.readInt();
        this.securityDeposit = in.readInt();
        this.securityId = in.readString();
        this.isBulkOrder = in.readByte() != 0;
        this.extendedOrderId = in.readString();
        this.orderSubType = in.readParcelable(ProductSubType.class.getClassLoader());
        this.intervalCharge = in.readDouble();
    }

    /**
     * Android uses this CREATOR to rebuild an Order from a Parcel and to allocate arrays; newArray
     * returns an array of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public int getRatingCount() {
        return ratingCount;
    }

    public boolean isEligibleForRating() {
        return isEligibleForRating;
    }

    public ProductSubType getOrderSubType() {
        return orderSubType;
    }
}
