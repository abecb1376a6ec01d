/*
 * Models a product offered by a user, with pricing, sharer, reviews and filter attributes. Gson
 * fills it from the JSON keys in its annotations, and Android components pass it between each
 * other as a Parcelable. The nested RatingReview, FilterObject and UserProductFilterModel lists
 * are parceled through their own CREATOR objects, and the sharer through User's Parcelable
 * implementation. The Parcel constructor and writeToParcel follow one shared order, which differs
 * from the field declaration order, and the two must stay in lockstep.
 */
package com.dallavel.mutterfly.data.network.model.offersmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.filtermodels.FilterObject;
import com.dallavel.mutterfly.data.network.model.filtermodels.UserProductFilterModel;
import com.dallavel.mutterfly.models.User;

import java.util.List;

public class UserProductOffer implements Parcelable {
    @SerializedName("user_product_id")
    @Expose
    public String userProductId;
    /**
     * Gson fills this from either product_name or user_product_name, so both response shapes land
     * in the same field. Serialization writes product_name.
     */
    @SerializedName(value = "product_name", alternate = "user_product_name")
    @Expose
    public String productName;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("product_pic")
    @Expose
    public String productPic;
    /**
     * Likewise accepts either charge_per_day or price_per_day when parsing.
     */
    @SerializedName(value = "charge_per_day", alternate = "price_per_day")
    @Expose
    public double chargePerDay;
    @SerializedName("sharer_info")
    @Expose
    public User sharer;
    @SerializedName("rating_reviews")
    @Expose
    public List<RatingReview> ratingReviewList;
    @SerializedName("product_filter")
    @Expose
    public List<FilterObject> productFilterList;
    @SerializedName("filter")
    @Expose
    public List<UserProductFilterModel> userProductFilterModelList;
    @SerializedName("total_rating")
    @Expose
    public int totalRating;
    @SerializedName("avg_rating")
    @Expose
    public float averageRating;
    @SerializedName("delivery_charge")
    @Expose
    public double deliveryCharge;
    @SerializedName("weekly_price")
    @Expose
    public double weeklyPrice;
    @SerializedName("monthly_price")
    @Expose
    public double monthlyPrice;
    @SerializedName("order_count")
    @Expose
    public int orderCount;
    /**
     * These two fields have no SerializedName or Expose. Under a default Gson they map by their
     * field names, and they are skipped if Gson handles only exposed fields. Both are still
     * written to and read from the Parcel.
     */
    public String fromDate;
    public String toDate;

    /**
     * Reads in the order writeToParcel writes, and here description comes before productName,
     * unlike the field order. Keep both methods aligned when adding a field such as another price.
     */
    public UserProductOffer(Parcel in) {
        userProductId = in.readString();
        description = in.readString();
        productName = in.readString();
        productPic = in.readString();
        chargePerDay = in.readDouble();
        deliveryCharge = in.readDouble();
        // Passes User's class loader so the nested Parcelable class can be resolved. A null sharer
        // written by writeParcelable reads back as null.
        sharer = in.readParcelable(User.class.getClassLoader());
        // Each typed list comes back null if it was null when writeTypedList wrote it.
        ratingReviewList = in.createTypedArrayList(RatingReview.CREATOR);
        totalRating = in.readInt();
        averageRating = in.readFloat();
        userProductFilterModelList = in.createTypedArrayList(UserProductFilterModel.CREATOR);
        weeklyPrice = in.readDouble();
        monthlyPrice = in.readDouble();
        productFilterList = in.createTypedArrayList(FilterObject.CREATOR);
        fromDate = in.readString();
        toDate = in.readString();
        orderCount = in.readInt();
    }


    public static final Creator<UserProductOffer> CREATOR = new Creator<UserProductOffer>() {
        @Override
        public UserProductOffer createFromParcel(Parcel in) {
            return new UserProductOffer(in);
        }

        @Override
        public UserProductOffer[] newArray(int size) {
            return new UserProductOffer[size];
        }
    };

    public float getAverageRating() {
        return averageRating;
    }


    public double getChargePerDay() {
        return chargePerDay;
    }

    public String getDescription() {
        return description;
    }

    public List<FilterObject> getProductFilterList() {
        return productFilterList;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public List<RatingReview> getRatingReviewList() {
        return ratingReviewList;
    }

    public User getSharer() {
        return sharer;
    }

    public List<UserProductFilterModel> getUserProductFilterModelList() {
        return userProductFilterModelList;
    }

    public String getUserProductId() {
        return userProductId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userProductId);
        dest.writeString(description);
        dest.writeString(productName);
        dest.writeString(productPic);
        dest.writeDouble(chargePerDay);
        dest.writeDouble(deliveryCharge);
        // Passes flags through so the nested User is written under the same context as this
        // object.
        dest.writeParcelable(sharer, flags);
        dest.writeTypedList(ratingReviewList);
        dest.writeInt(totalRating);
        dest.writeFloat(averageRating);
        dest.writeTypedList(userProductFilterModelList);
        dest.writeDouble(weeklyPrice);
        dest.writeDouble(monthlyPrice);
        dest.writeTypedList(productFilterList);
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeInt(orderCount);
    }
}
