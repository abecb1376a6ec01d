/*
 * Describes one optional add-on for a product, read from JSON by Gson and passed between Android
 * components as a Parcelable. Gson fills the public fields from the keys named in the annotations.
 * The Parcel constructor and writeToParcel copy the same fields in one fixed sequence. Money
 * amounts land in int fields, except price, which holds a Duration object that parcels itself.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Duration;

import java.util.List;

public class Addon implements Parcelable {

    @SerializedName("addon_cpd")
    public int addonCpd;

    @SerializedName("net_price")
    public int netPrice;

    /**
     * Either JSON key fills this list, so a response that sends the images under either name maps
     * to the same field.
     */
    @SerializedName(value = "image_url", alternate = "images")
    public List<String> imagesList;

    @SerializedName("_id")
    public String addonId;

    @SerializedName("name")
    public String addonName;

    @SerializedName("price_type")
    public String priceType;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("price")
    public Duration price;

    @SerializedName("text_prefix")
    public String addonPriceText;

    @SerializedName("addon_amount")
    public int addonAmount;

    @SerializedName("visibility")
    public Boolean visibility;

    /**
     * Reads fields in exactly the sequence writeToParcel writes them, because a Parcel holds no
     * field names. Reordering one side, or adding a field to only one side, shifts every later
     * read.
     */
    public Addon(Parcel in) {
        addonId = in.readString();
        addonName = in.readString();
        productId = in.readString();
        imagesList = in.createStringArrayList();
        priceType = in.readString();
        price = in.readParcelable(Duration.class.getClassLoader());
        addonPriceText = in.readString();
        // Visibility is a nullable Boolean, so it travels as a three-state byte: 0 means null, 1
        // means true and 2 means false. For example, a stored false is written as 2 and read back
        // as 2, and since 2 == 1 is false it is restored as false.
        byte tmpVisibility = in.readByte();
        visibility = tmpVisibility == 0 ? null : tmpVisibility == 1;
        netPrice = in.readInt();
        addonCpd = in.readInt();
        addonAmount = in.readInt();
    }

    public static final Creator<Addon> CREATOR = new Creator<Addon>() {
        @Override
        public Addon createFromParcel(Parcel in) {
            return new Addon(in);
        }

        @Override
        public Addon[] newArray(int size) {
            return new Addon[size];
        }
    };

    public int getAddonAmount() {
        return addonAmount;
    }

    public String getAddonId() {
        return addonId;
    }

    public String getAddonName() {
        return addonName;
    }

    public String getAddonPriceText() {
        return addonPriceText;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    /**
     * The int field widens to double here, so a net price of 450 comes back as 450.0.
     */
    public double getNetPrice() {
        return netPrice;
    }

    public Boolean getVisibility() {
        return visibility;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addonId);
        dest.writeString(addonName);
        dest.writeString(productId);
        dest.writeStringList(imagesList);
        dest.writeString(priceType);
        dest.writeParcelable(price, flags);
        dest.writeString(addonPriceText);
        // Counterpart of the decoding in the Parcel constructor; a plain 0/1 byte would lose the
        // null case.
        dest.writeByte((byte) (visibility == null ? 0 : visibility ? 1 : 2));
        dest.writeInt(netPrice);
        dest.writeInt(addonCpd);
        dest.writeInt(addonAmount);
    }
}
