/*
 * Order summary that the server returns for a pre-order, passed between screens as a Parcelable.
 * Fields with @SerializedName come from the server reply. The fields without it (chosen add-on
 * ids, checkbox states, credits used, net amount, coupon) hold client-side choices, and only these
 * have setters. writeToParcel and the Parcel constructor move all twenty-four fields in one shared
 * order, and CREATOR rebuilds instances from that stream.
 */
package com.dallavel.mutterfly.data.network.model.preordermodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.Addon;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.IncludedObject;

import java.util.List;

public  class OrderSummary implements Parcelable {

    @SerializedName("product_name")
    public String productName;
    /**
     * Amounts are ints, and only sgst and cgst are doubles; a fractional JSON value under any int
     * key makes Gson's parse fail.
     */
    @SerializedName("product_amount")
    public int productAmount;
    @SerializedName("product_cpd")
    public int productCpd;
    @SerializedName("delivery_charge")
    public int deliveryCharge;
    @SerializedName("security_deposit")
    public int securityDeposit;
    @SerializedName("display_product_amount")
    public int displayProductAmount;
    @SerializedName("whats_included")
    public List<IncludedObject> whatsIncludedList;
    @SerializedName("addOns")
    public List<Addon> addons;
    @SerializedName("totalAmount")
    public int totalAmount;
    @SerializedName("duration")
    public int duration;
    @SerializedName("netCredits")
    public int credits;
    @SerializedName("isInvitee")
    public boolean isInvitee;
    @SerializedName("self_pickup_discount")
    public int selfPickupDiscount;
    @SerializedName("sgst")
    public double sgst;
    @SerializedName("cgst")
    public double cgst;
    /**
     * Boxed Boolean, so it stays null when the key is absent; getCod can then return null, and
     * code that unboxes it must check for null first.
     */
    @SerializedName("isCod")
    public Boolean isCod;
    public List<String> addedAddonsIdList;
    public boolean isSecurityDepositChecked;
    public boolean isCreditsUsedChecked;
    public int creditUsed;
    /**
     * Holds whatever setNetAmount was given; nothing in this class derives it from totalAmount,
     * credits or the coupon amount.
     */
    public int netAmount;
    public int couponAmountOff;
    public String couponCodeId;
    public String couponCode;

    public List<String> getAddedAddonsIdList() {
        return addedAddonsIdList;
    }

    public List<Addon> getAddons() {
        return addons;
    }

    public double getCgst() {
        return cgst;
    }

    public Boolean getCod() {
        return isCod;
    }

    public int getCouponAmountOff() {
        return couponAmountOff;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponCodeId() {
        return couponCodeId;
    }

    public int getCreditUsed() {
        return creditUsed;
    }

    public int getCredits() {
        return credits;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public int getDisplayProductAmount() {
        return displayProductAmount;
    }

    public int getDuration() {
        return duration;
    }

    public int getNetAmount() {
        return netAmount;
    }

    public int getProductAmount() {
        return productAmount;
    }

    public int getProductCpd() {
        return productCpd;
    }

    public String getProductName() {
        return productName;
    }

    public int getSecurityDeposit() {
        return securityDeposit;
    }

    public int getSelfPickupDiscount() {
        return selfPickupDiscount;
    }

    public double getSgst() {
        return sgst;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public List<IncludedObject> getWhatsIncludedList() {
        return whatsIncludedList;
    }

    public boolean isCreditsUsedChecked() {
        return isCreditsUsedChecked;
    }

    public boolean isInvitee() {
        return isInvitee;
    }

    public boolean isSecurityDepositChecked() {
        return isSecurityDepositChecked;
    }

    public void setAddedAddonsIdList(List<String> addedAddonsIdList) {
        this.addedAddonsIdList = addedAddonsIdList;
    }

    public void setCouponAmountOff(int couponAmountOff) {
        this.couponAmountOff = couponAmountOff;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponCodeId(String couponCodeId) {
        this.couponCodeId = couponCodeId;
    }

    public void setCreditUsed(int creditUsed) {
        this.creditUsed = creditUsed;
    }

    public void setCreditsUsedChecked(boolean creditsUsedChecked) {
        isCreditsUsedChecked = creditsUsedChecked;
    }

    public void setNetAmount(int netAmount) {
        this.netAmount = netAmount;
    }

    public void setSecurityDepositChecked(boolean securityDepositChecked) {
        isSecurityDepositChecked = securityDepositChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        dest.writeInt(this.productAmount);
        dest.writeInt(this.productCpd);
        dest.writeInt(this.deliveryCharge);
        dest.writeInt(this.securityDeposit);
        dest.writeInt(this.displayProductAmount);
        dest.writeTypedList(this.whatsIncludedList);
        dest.writeTypedList(this.addons);
        dest.writeInt(this.totalAmount);
        dest.writeInt(this.duration);
        dest.writeInt(this.credits);
        dest.writeByte(this.isInvitee ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selfPickupDiscount);
        dest.writeDouble(this.sgst);
        dest.writeDouble(this.cgst);
        // writeValue tags the value with its type, so a null isCod survives the round trip, which
        // writeByte could not do.
        dest.writeValue(this.isCod);
        // A null list is written as a -1 length, and createStringArrayList returns null for it.
        dest.writeStringList(this.addedAddonsIdList);
        dest.writeByte(this.isSecurityDepositChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCreditsUsedChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.creditUsed);
        dest.writeInt(this.netAmount);
        dest.writeInt(this.couponAmountOff);
        dest.writeString(this.couponCodeId);
        dest.writeString(this.couponCode);
    }

    /**
     * No-arg constructor for Gson and for building a summary in code; every field starts at zero,
     * false or null.
     */
    public OrderSummary() {
    }

    /**
     * Mirrors writeToParcel step by step: for example, the sixteenth read is isCod and the
     * seventeenth is the add-on id list, so a field inserted in only one of the two methods shifts
     * every later value.
     */
    public OrderSummary(Parcel in) {
        this.productName = in.readString();
        this.productAmount = in.readInt();
        this.productCpd = in.readInt();
        this.deliveryCharge = in.readInt();
        this.securityDeposit = in.readInt();
        this.displayProductAmount = in.readInt();
        // Uses each element type's CREATOR; a list written as null by writeTypedList comes back as
        // null, not as an empty list.
        this.whatsIncludedList = in.createTypedArrayList(IncludedObject.CREATOR);
        this.addons = in.createTypedArrayList(Addon.CREATOR);
        this.totalAmount = in.readInt();
        this.duration = in.readInt();
        this.credits = in.readInt();
        // Any non-zero byte reads as true.
        this.isInvitee = in.readByte() != 0;
        this.selfPickupDiscount = in.readInt();
        this.sgst = in.readDouble();
        this.cgst = in.readDouble();
        // Boolean's class loader is enough because writeValue stored either a plain Boolean or
        // null.
        this.isCod = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.addedAddonsIdList = in.createStringArrayList();
        this.isSecurityDepositChecked = in.readByte() != 0;
        this.isCreditsUsedChecked = in.readByte() != 0;
        this.creditUsed = in.readInt();
        this.netAmount = in.readInt();
        this.couponAmountOff = in.readInt();
        this.couponCodeId = in.readString();
        this.couponCode = in.readString();
    }

    public static final Creator<OrderSummary> CREATOR = new Creator<OrderSummary>() {
        @Override
        public OrderSummary createFromParcel(Parcel source) {
            return new OrderSummary(source);
        }

        @Override
        public OrderSummary[] newArray(int size) {
            return new OrderSummary[size];
        }
    };
}
