/*
 * One user review of a product, with review text, a star count, the reviewer's name and profile
 * picture. Gson reads it from JSON, and ProductDetails parcels it inside its rating list.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductDetailsRatingObject implements Parcelable {
    @SerializedName("review")
    public String review;
    @SerializedName("stars")
    public int stars;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("profile_pic")
    public String profilePic;

    public ProductDetailsRatingObject() {
    }

    /**
     * Reads review, stars, userName and profilePic in the same sequence writeToParcel writes them.
     * ProductDetails rebuilds its whole rating list through CREATOR, which calls this constructor
     * once for each element.
     */
    public ProductDetailsRatingObject(Parcel in) {
        review = in.readString();
        stars = in.readInt();
        userName = in.readString();
        profilePic = in.readString();
    }

    public static final Creator<ProductDetailsRatingObject> CREATOR = new Creator<ProductDetailsRatingObject>() {
        @Override
        public ProductDetailsRatingObject createFromParcel(Parcel in) {
            return new ProductDetailsRatingObject(in);
        }

        @Override
        public ProductDetailsRatingObject[] newArray(int size) {
            return new ProductDetailsRatingObject[size];
        }
    };

    public String getProfilePic() {
        return profilePic;
    }

    public String getReview() {
        return review;
    }

    /**
     * Returns the count exactly as parsed, with no range check in this class; a reply without a
     * "stars" key leaves it at 0.
     */
    public int getStars() {
        return stars;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(review);
        dest.writeInt(stars);
        dest.writeString(userName);
        dest.writeString(profilePic);
    }
}
