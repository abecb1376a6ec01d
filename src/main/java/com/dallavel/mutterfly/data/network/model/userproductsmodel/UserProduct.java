/*
 * Models one user-listed product. Gson fills it from JSON that may use several key spellings, the
 * app edits it through setters, and it moves between Android components as a Parcelable. The name,
 * ids, description, prices, approval value, rating, image list and disabled date ranges go through
 * the parcel, but filtersList and list do not. Some members are aliases: setApproved and
 * setIsApproved write the same field, and the deposit setters and getters under two names share
 * userProductDeposit.
 */
package com.dallavel.mutterfly.data.network.model.userproductsmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.models.Filters;

import java.util.List;

import okhttp3.MultipartBody;

public class UserProduct implements Parcelable {

    @Expose
    @SerializedName(value = "multimedia")
    public List<String> imagesList;// Images to be displayed for user product

    @Expose
    @SerializedName(value = "filter")
    public List<Filters> filtersList;

    /**
     * When reading, Gson accepts either name or user_product_name; when serializing, it writes
     * name.
     */
    @Expose
    @SerializedName(value = "name", alternate = "user_product_name")
    public String userProductName;

    @Expose
    @SerializedName(value = "productId", alternate = "product_id")
    public String productId;

    /**
     * Any of three keys fills this field: userProductId, user_product_id or _id.
     */
    @Expose
    @SerializedName(value = "userProductId", alternate = {"user_product_id", "_id"})
    public String userProductId;

    @Expose
    @SerializedName(value = "description")
    public String userProductDescription;

    /**
     * Doubles default to 0 when the key is missing, so an unset price and a zero price look the
     * same here and in the price fields below.
     */
    @Expose
    @SerializedName(value = "securityDeposit", alternate = "security_deposit")
    public double userProductDeposit;

    @Expose
    @SerializedName(value = "chargePerDay", alternate = "price_per_day")
    public double userProductChargePerDay;

    @Expose
    @SerializedName(value = "weeklyPrice", alternate = "weekly_price")
    public double userProductWeeklyPrice;

    @Expose
    @SerializedName(value = "monthlyPrice", alternate = "monthly_price")
    public double userProductMonthlyPrice;

    @Expose
    @SerializedName(value = "is_approved")
    public int isApproved;

    @Expose
    @SerializedName(value = "disabled_dates")
    public List<DisableDates> disableDatesList;

    @Expose
    @SerializedName(value = "avg_rating")
    public double averageRating;

    @Expose
    @SerializedName(value = "is_image_send")
    public boolean isImageSend;

    /**
     * Holds multipart upload parts. Because the parcel does not carry this field, it is null after
     * a parcel round trip.
     */
    @Expose
    @SerializedName(value = "files")
    public List<MultipartBody.Part> list;

    /**
     * Read only from the key spelled minmum_price.
     */
    @Expose
    @SerializedName(value= "minmum_price")
    public double userProductMinPrice;

    public double userMinSecurityDeposit;

    /**
     * Leaves all references null and all numbers 0, ready for Gson or for filling through the
     * setters.
     */
    public UserProduct() {
    }

    /**
     * Returns the same int field as getIsApproved.
     */
    public int isApproved() {
        return isApproved;
    }

    /**
     * Builds a product from the editable values. The image, filter, date, rating, minimum-price,
     * minimum-deposit and upload fields stay null or 0 until they are set.
     */
    public UserProduct(String userProductName, String productId, String userProductId, String userProductDescription,
                       double userProductSecurityDeposit, double userProductChargePerDay,
                       double userProductWeeklyPrice, double userProductMonthlyPrice, int isApproved,
                       boolean isImageSend) {
        this.userProductName = userProductName;
        this.productId = productId;
        this.userProductId = userProductId;
        this.userProductDescription = userProductDescription;
        this.userProductDeposit = userProductSecurityDeposit;
        this.userProductChargePerDay = userProductChargePerDay;
        this.userProductWeeklyPrice = userProductWeeklyPrice;
        this.userProductMonthlyPrice = userProductMonthlyPrice;
        this.isApproved = isApproved;
        this.isImageSend = isImageSend;
    }

    /**
     * Must read in exactly the order writeToParcel writes: four strings, four doubles, the date
     * list, the approval int, a byte for isImageSend, the image list, then three doubles. Any
     * mismatch shifts every later value.
     */
    public UserProduct(Parcel in) {
        userProductName = in.readString();
        productId = in.readString();
        userProductId = in.readString();
        userProductDescription = in.readString();
        userProductDeposit = in.readDouble();
        userProductChargePerDay = in.readDouble();
        userProductWeeklyPrice = in.readDouble();
        userProductMonthlyPrice = in.readDouble();
        // Rebuilds each DisableDates through its CREATOR; a list written as null comes back null.
        disableDatesList = in.createTypedArrayList(DisableDates.CREATOR);
        isApproved = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isImageSend = in.readByte() != 0;
        imagesList = in.createStringArrayList();
        averageRating = in.readDouble();
        userProductMinPrice = in.readDouble();
        userMinSecurityDeposit = in.readDouble();
    }

    public static final Creator<UserProduct> CREATOR = new Creator<UserProduct>() {
        @Override
        public UserProduct createFromParcel(Parcel in) {
            return new UserProduct(in);
        }

        @Override
        public UserProduct[] newArray(int size) {
            return new UserProduct[size];
        }
    };

    /**
     * Has the same effect as setIsApproved.
     */
    public void setApproved(int approved) {
        isApproved = approved;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public void setDisableDatesList(List<DisableDates> disableDatesList) {
        this.disableDatesList = disableDatesList;
    }

    public void setFiltersList(List<Filters> filtersList) {
        this.filtersList = filtersList;
    }

    public void setImageSend(boolean imageSend) {
        isImageSend = imageSend;
    }

    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }

    public void setIsApproved(int isApproved) {
        this.isApproved = isApproved;
    }

    public void setList(List<MultipartBody.Part> list) {
        this.list = list;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUserMinSecurityDeposit(double userMinSecurityDeposit) {
        this.userMinSecurityDeposit = userMinSecurityDeposit;
    }

    public void setUserProductChargePerDay(double userProductChargePerDay) {
        this.userProductChargePerDay = userProductChargePerDay;
    }

    public void setUserProductDeposit(double userProductDeposit) {
        this.userProductDeposit = userProductDeposit;
    }

    public void setUserProductId(String userProductId) {
        this.userProductId = userProductId;
    }

    public void setUserProductMinPrice(double userProductMinPrice) {
        this.userProductMinPrice = userProductMinPrice;
    }

    public void setUserProductMonthlyPrice(double userProductMonthlyPrice) {
        this.userProductMonthlyPrice = userProductMonthlyPrice;
    }

    /**
     * Writes the same userProductDeposit field as setUserProductDeposit.
     */
    public void setUserProductSecurityDeposit(double userProductSecurityDeposit) {
        this.userProductDeposit = userProductSecurityDeposit;
    }

    public void setUserProductDescription(String userProductDescription) {
        this.userProductDescription = userProductDescription;
    }

    public void setUserProductName(String userProductName) {
        this.userProductName = userProductName;
    }

    public void setUserProductWeeklyPrice(double userProductWeeklyPrice) {
        this.userProductWeeklyPrice = userProductWeeklyPrice;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public List<DisableDates> getDisableDatesList() {
        return disableDatesList;
    }

    public List<Filters> getFiltersList() {
        return filtersList;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public int getIsApproved() {
        return isApproved;
    }

    public List<MultipartBody.Part> getList() {
        return list;
    }

    public String getProductId() {
        return productId;
    }

    public double getUserMinSecurityDeposit() {
        return userMinSecurityDeposit;
    }

    public double getUserProductChargePerDay() {
        return userProductChargePerDay;
    }

    public double getUserProductDeposit() {
        return userProductDeposit;
    }

    public String getUserProductDescription() {
        return userProductDescription;
    }

    public String getUserProductId() {
        return userProductId;
    }

    public double getUserProductMinPrice() {
        return userProductMinPrice;
    }

    public double getUserProductMonthlyPrice() {
        return userProductMonthlyPrice;
    }

    /**
     * Returns the same value as getUserProductDeposit.
     */
    public double getUserProductSecurityDeposit() {
        return userProductDeposit;
    }

    public String getUserProductName() {
        return userProductName;
    }

    public double getUserProductWeeklyPrice() {
        return userProductWeeklyPrice;
    }

    public boolean isImageSend() {
        return isImageSend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format the Parcel constructor reads back, so a new field must be
        // added at the same position in both.
        dest.writeString(userProductName);
        dest.writeString(productId);
        dest.writeString(userProductId);
        dest.writeString(userProductDescription);
        dest.writeDouble(userProductDeposit);
        dest.writeDouble(userProductChargePerDay);
        dest.writeDouble(userProductWeeklyPrice);
        dest.writeDouble(userProductMonthlyPrice);
        // writeTypedList calls each element's DisableDates.writeToParcel, so that class's field
        // order also shapes this parcel.
        dest.writeTypedList(disableDatesList);
        dest.writeInt(isApproved);
        dest.writeByte((byte) (isImageSend ? 1 : 0));
        // Paired with createStringArrayList on the reading side; a null list is written as null
        // and read back as null.
        dest.writeStringList(imagesList);
        dest.writeDouble(averageRating);
        dest.writeDouble(userProductMinPrice);
        dest.writeDouble(userMinSecurityDeposit);
    }
}
