/*
 * Describes one product from the JSON: name, image, description, id, min and max prices as
 * Duration objects, a parent value and child list, visibility, keywords, tags, delivery charge,
 * security deposit, a ProductSubType and a list of ProductInterval items. It is Parcelable so
 * products can travel inside MutterflyProductsResponse. writeToParcel and the Parcel constructor
 * walk the same seventeen values in the same order, so each added field needs a matching write and
 * read at the same position.
 */
package com.dallavel.mutterfly.data.network.model.mutterflyproductmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;

import java.util.List;

public class Products implements Parcelable {
    /**
     * Gson takes the name from key name, or from product_name when the JSON uses that key instead.
     */
    @Expose
    @SerializedName(value = "name", alternate = "product_name")
    public String resourceName;
    @Expose
    @SerializedName("images")
    public String resourceImage;
    @Expose
    @SerializedName("description")
    public String resourceDescription;
    @Expose
    @SerializedName("_id")
    public String resourceId;

    /**
     * Key price holds a nested object of daily, weekly and monthly prices, kept here as the
     * minimum; max_price below uses the same shape.
     */
    @Expose
    @SerializedName("price")
    public Duration minPrice;

    @Expose
    @SerializedName("max_price")
    public Duration maxPrice;

    @Expose
    @SerializedName("parent")
    public String parent;

    @Expose
    @SerializedName("child")
    public List<String> childList;

    /**
     * Maps key visibility onto the field spelled visiblity, which isVisiblity returns.
     */
    @Expose
    @SerializedName("visibility")
    public boolean visiblity;

    @Expose
    @SerializedName("keywords")
    public List<String> keywordsList;

    @Expose
    @SerializedName("tags")
    public List<String> tagsList;

    @Expose
    @SerializedName("delivery_charge")
    public double deliveryCharge;

    @Expose
    @SerializedName("security_deposit")
    public double securityDeposit;

    @Expose
    @SerializedName("sub_type")
    public ProductSubType productSubType;

    public String getSubType() {
        return subType;
    }

    /**
     * subType and subscriptionMinPrice carry no Gson annotations, unlike the fields around them;
     * setSubType and setSubscriptionMinPrice set them, and both still go into the parcel.
     */
    public String subType;

    public String subscriptionMinPrice;

    public String getSubscriptionMinPrice() {
        return subscriptionMinPrice;
    }

    @Expose
    @SerializedName("intervals")
    public List<ProductInterval> intervals;

    public ProductSubType getProductSubType() {
        return productSubType;
    }

    public List<String> getChildList() {
        return childList;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public List<ProductInterval> getIntervals() {
        return intervals;
    }

    public List<String> getKeywordsList() {
        return keywordsList;
    }

    public Duration getMaxPrice() {
        return maxPrice;
    }

    public Duration getMinPrice() {
        return minPrice;
    }

    public String getParent() {
        return parent;
    }

    public String getResourceDescription() {
        return resourceDescription;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceImage() {
        return resourceImage;
    }

    public String getResourceName() {
        return resourceName;
    }

    public double getSecurityDeposit() {
        return securityDeposit;
    }

    public boolean isVisiblity() {
        return visiblity;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setKeywordsList(List<String> keywordsList) {
        this.keywordsList = keywordsList;
    }

    public void setMaxPrice(Duration maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Duration minPrice) {
        this.minPrice = minPrice;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setResourceDescription(String resourceDescription) {
        this.resourceDescription = resourceDescription;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceImage(String resourceImage) {
        this.resourceImage = resourceImage;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setSecurityDeposit(double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setSubscriptionMinPrice(String subscriptionMinPrice) {
        this.subscriptionMinPrice = subscriptionMinPrice;
    }

    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel source) {
            return new Products(source);
        }

        @Override
        public Products[] newArray(int size) {
            return new Products[size];
        }
    };

    public Products() {}

    /**
     * Reads the seventeen values in writeToParcel's order, which is not declaration order: the id
     * comes first, before the name.
     */
    public Products(Parcel in) {
        resourceId = in.readString();
        resourceName = in.readString();
        resourceDescription = in.readString();
        resourceImage = in.readString();
        parent = in.readString();
        // readParcelable uses this class loader to find Duration's CREATOR from the class name
        // writeParcelable recorded; a price written as null reads back as null.
        minPrice = in.readParcelable(Duration.class.getClassLoader());
        maxPrice = in.readParcelable(Duration.class.getClassLoader());
        // Lists written as null with writeStringList read back as null, not as empty lists.
        childList = in.createStringArrayList();
        // A nonzero byte means visible; writeToParcel writes 1 for true and 0 for false.
        visiblity = in.readByte() != 0;
        keywordsList = in.createStringArrayList();
        tagsList = in.createStringArrayList();
        deliveryCharge = in.readDouble();
        securityDeposit = in.readDouble();
        // Read the same way as the prices, so ProductSubType must itself be Parcelable with a
        // CREATOR.
        productSubType = in.readParcelable(ProductSubType.class.getClassLoader());
        subType = in.readString();
        subscriptionMinPrice = in.readString();
        // Intervals come last and are rebuilt through ProductInterval.CREATOR, matching the final
        // writeTypedList.
        intervals = in.createTypedArrayList(ProductInterval.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resourceId);
        dest.writeString(resourceName);
        dest.writeString(resourceDescription);
        dest.writeString(resourceImage);
        dest.writeString(parent);
        // writeParcelable records the class name before the Duration's three doubles, which is
        // what lets readParcelable rebuild it.
        dest.writeParcelable(minPrice, flags);
        dest.writeParcelable(maxPrice, flags);
        dest.writeStringList(childList);
        dest.writeByte((byte) (visiblity ? 1 : 0));
        dest.writeStringList(keywordsList);
        dest.writeStringList(tagsList);
        dest.writeDouble(deliveryCharge);
        dest.writeDouble(securityDeposit);
        dest.writeParcelable(productSubType, flags);
        dest.writeString(subType);
        dest.writeString(subscriptionMinPrice);
        // Stays last to match the constructor's final read; a field added here needs its read
        // placed at the same point there.
        dest.writeTypedList(intervals);
    }
}
