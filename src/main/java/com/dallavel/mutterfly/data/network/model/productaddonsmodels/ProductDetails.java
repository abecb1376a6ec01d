/*
 * Full detail record for one product, read by Gson from the "product_details" key and passed
 * between components as a Parcelable. The annotated fields come from the server, among them nested
 * lists of included items, ratings, user-experience images, add-ons, specs and intervals, each
 * element parcelling itself through its own CREATOR. The fields without annotations hold a
 * warehouse id, time slots, the self-pickup choice, dates, a day count and the category, and each
 * has a setter. The Parcel constructor and writeToParcel walk every field in one shared sequence,
 * so both must change together.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Duration;

import java.util.List;

public class ProductDetails implements Parcelable {
    @SerializedName("_id")
    public String productId;
    @SerializedName("delivery_charge")
    public int deliveryCharge;
    @SerializedName("description")
    public String description;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("order_count")
    public int orderCount;
    @SerializedName("avg_rating")
    public float averageRating;
    /**
     * Both prices use the Duration type shared with the product model, which parcels itself as a
     * nested Parcelable.
     */
    @SerializedName("display_price")
    public Duration displayPrice;
    @SerializedName("charge_per_day")
    public Duration chargePerDay;
    /**
     * Held as a long while the other money amounts here are int; setSecurityDeposit lets the value
     * be replaced after parsing.
     */
    @SerializedName("security_deposit")
    public long securityDeposit;
    @SerializedName("sub_type")
    public ProductSubType subType;
    @SerializedName("whats_included")
    public List<IncludedObject> whatsIncluded;
    @SerializedName("rating_results")
    public List<ProductDetailsRatingObject> ratingObjectList;
    @SerializedName("user_experience")
    public List<UserExerienceObject> userExperienceImages;
    @SerializedName("disable_dates")
    public List<String> disableDatesList;
    @SerializedName("addon_count")
    public int addonCount;
    @SerializedName("horizontal_image_url")
    public String horizontalImageUrl;
    @SerializedName("addons")
    public List<Addon> addons;
    @SerializedName("spec")
    public List<ProductSpecs> productSpecs;
    /**
     * Kept as the int the server sends. It is separate from isSelfPickup below, which is a boolean
     * with a setter and is parcelled as a single byte.
     */
    @SerializedName("is_only_self_pickup")
    public int isOnlySelfPickup;
    @SerializedName("min_order_amount")
    public int minOrderAmount;
    @SerializedName("self_pickup_discount")
    public int selfPickupDiscount;

    public List<ProductInterval> getIntervals() {
        return intervals;
    }

    @SerializedName("intervals")
    public List<ProductInterval> intervals;
    /**
     * These fields carry no JSON key annotation; they get values through their setters and are
     * parcelled along with the server fields.
     */
    public String warehouseId;
    public String pickupTimeSlot;
    public String deliveryTimeSlot;
    public boolean isSelfPickup;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Both dates are plain strings stored exactly as passed to the setters, with no format check.
     * noOfDays is stored as given and is never derived from the two dates in this class.
     */
    public String startDate, endDate;
    public int noOfDays;

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public String getPickupTimeSlot() {
        return pickupTimeSlot;
    }

    public void setPickupTimeSlot(String pickupTimeSlot) {
        this.pickupTimeSlot = pickupTimeSlot;
    }

    public String getDeliveryTimeSlot() {
        return deliveryTimeSlot;
    }

    public void setDeliveryTimeSlot(String deliveryTimeSlot) {
        this.deliveryTimeSlot = deliveryTimeSlot;
    }

    public boolean isSelfPickup() {
        return isSelfPickup;
    }

    public void setSelfPickup(boolean selfPickup) {
        isSelfPickup = selfPickup;
    }

    public int getIsOnlySelfPickup() {
        return isOnlySelfPickup;
    }

    public int getMinOrderAmount() {
        return minOrderAmount;
    }

    public int getSelfPickupDiscount() {
        return selfPickupDiscount;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * Category and subcategory for this product, assigned through setProductCatAndSubcat and
     * parcelled as the last field.
     */
    public ProductCatAndSubcat productCatAndSubcat;

    /**
     * Leaves every field at its default: null for objects, strings and lists, 0 for numbers, and
     * false for isSelfPickup.
     */
    public ProductDetails() {
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them. For example, if an int were
     * written after deliveryCharge but not read here, description would be decoded from that int's
     * bytes, and every field after it would shift.
     */
    public ProductDetails(Parcel in) {
        productId = in.readString();
        deliveryCharge = in.readInt();
        description = in.readString();
        productName = in.readString();
        imageUrl = in.readString();
        orderCount = in.readInt();
        averageRating = in.readFloat();
        // readParcelable needs the class loader of the nested type to rebuild it; a null written
        // by writeParcelable comes back as null.
        displayPrice = in.readParcelable(Duration.class.getClassLoader());
        chargePerDay = in.readParcelable(Duration.class.getClassLoader());
        securityDeposit = in.readLong();
        subType = in.readParcelable(ProductSubType.class.getClassLoader());
        // Each typed list is rebuilt through its element class's CREATOR. A list written as null
        // comes back as null rather than empty, and an empty list comes back empty.
        whatsIncluded = in.createTypedArrayList(IncludedObject.CREATOR);
        ratingObjectList = in.createTypedArrayList(ProductDetailsRatingObject.CREATOR);
        userExperienceImages = in.createTypedArrayList(UserExerienceObject.CREATOR);
        disableDatesList = in.createStringArrayList();
        addonCount = in.readInt();
        horizontalImageUrl = in.readString();
        addons = in.createTypedArrayList(Addon.CREATOR);
        productSpecs = in.createTypedArrayList(ProductSpecs.CREATOR);
        isOnlySelfPickup = in.readInt();
        minOrderAmount = in.readInt();
        selfPickupDiscount = in.readInt();
        intervals = in.createTypedArrayList(ProductInterval.CREATOR);
        warehouseId = in.readString();
        pickupTimeSlot = in.readString();
        deliveryTimeSlot = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isSelfPickup = in.readByte() != 0;
        startDate = in.readString();
        endDate = in.readString();
        noOfDays = in.readInt();
        productCatAndSubcat = in.readParcelable(ProductCatAndSubcat.class.getClassLoader());
    }

    public static final Creator<ProductDetails> CREATOR = new Creator<ProductDetails>() {
        @Override
        public ProductDetails createFromParcel(Parcel in) {
            return new ProductDetails(in);
        }

        @Override
        public ProductDetails[] newArray(int size) {
            return new ProductDetails[size];
        }
    };

    public int getAddonCount() {
        return addonCount;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through the returned list
     * affect this object.
     */
    public List<Addon> getAddons() {
        return addons;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public Duration getChargePerDay() {
        return chargePerDay;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getDisableDatesList() {
        return disableDatesList;
    }

    public Duration getDisplayPrice() {
        return displayPrice;
    }

    public String getHorizontalImageUrl() {
        return horizontalImageUrl;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public List<ProductDetailsRatingObject> getRatingObjectList() {
        return ratingObjectList;
    }

    public long getSecurityDeposit() {
        return securityDeposit;
    }

    public ProductSubType getSubType() {
        return subType;
    }

    public List<UserExerienceObject> getUserExperienceImages() {
        return userExperienceImages;
    }

    public List<IncludedObject> getWhatsIncluded() {
        return whatsIncluded;
    }

    public ProductCatAndSubcat getProductCatAndSubcat() {
        return productCatAndSubcat;
    }

    public void setProductCatAndSubcat(ProductCatAndSubcat productCatAndSubcat) {
        this.productCatAndSubcat = productCatAndSubcat;
    }

    public void setIntervals(List<ProductInterval> intervals) {
        this.intervals = intervals;
    }

    public List<ProductSpecs> getProductSpecs() {
        return productSpecs;
    }

    public void setProductSpecs(List<ProductSpecs> productSpecs) {
        this.productSpecs = productSpecs;
    }

    public void setSecurityDeposit(long securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeInt(deliveryCharge);
        dest.writeString(description);
        dest.writeString(productName);
        dest.writeString(imageUrl);
        dest.writeInt(orderCount);
        dest.writeFloat(averageRating);
        dest.writeParcelable(displayPrice, flags);
        dest.writeParcelable(chargePerDay, flags);
        dest.writeLong(securityDeposit);
        dest.writeParcelable(subType, flags);
        dest.writeTypedList(whatsIncluded);
        dest.writeTypedList(ratingObjectList);
        dest.writeTypedList(userExperienceImages);
        dest.writeStringList(disableDatesList);
        dest.writeInt(addonCount);
        dest.writeString(horizontalImageUrl);
        dest.writeTypedList(addons);
        dest.writeTypedList(productSpecs);
        dest.writeInt(isOnlySelfPickup);
        dest.writeInt(minOrderAmount);
        dest.writeInt(selfPickupDiscount);
        dest.writeTypedList(intervals);
        dest.writeString(warehouseId);
        dest.writeString(pickupTimeSlot);
        dest.writeString(deliveryTimeSlot);
        // A primitive boolean cannot be null, so a two-value byte is enough here, unlike the
        // three-state byte Addon uses for its Boolean.
        dest.writeByte((byte) (isSelfPickup ? 1 : 0));
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeInt(noOfDays);
        dest.writeParcelable(productCatAndSubcat, flags);
    }
}
