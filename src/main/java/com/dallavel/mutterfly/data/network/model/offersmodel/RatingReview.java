/*
 * Holds one rating-and-review entry. Gson fills it from the JSON keys named in its annotations,
 * and Android components pass it between each other as a Parcelable. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and CREATOR hooks that constructor into
 * the Parcelable framework. The getters and setters are plain field access.
 */
package com.dallavel.mutterfly.data.network.model.offersmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingReview implements Parcelable {
    @SerializedName("_id")
    public String ratingId;
    @SerializedName("starsCount")
    public int starsCount;
    @SerializedName("review")
    public String review;
    @SerializedName("tags")
    public List<String> tags;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userImage")
    public String userImage;
    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Reads fields in the same sequence writeToParcel writes them. Adding, removing or reordering
     * a field in one method but not the other shifts every later value and corrupts the rebuilt
     * object.
     */
    public RatingReview(Parcel in) {
        ratingId = in.readString();
        starsCount = in.readInt();
        review = in.readString();
        // Returns null when writeStringList was given a null list, so tags can be null after
        // unparceling as well as after parsing.
        tags = in.createStringArrayList();
        userName = in.readString();
        userImage = in.readString();
        updatedAt = in.readString();
    }

    /**
     * The Android Parcelable machinery looks up this static field to rebuild single instances and
     * arrays of this class.
     */
    public static final Creator<RatingReview> CREATOR = new Creator<RatingReview>() {
        @Override
        public RatingReview createFromParcel(Parcel in) {
            return new RatingReview(in);
        }

        @Override
        public RatingReview[] newArray(int size) {
            return new RatingReview[size];
        }
    };

    public String getRatingId() {
        return ratingId;
    }

    public String getReview() {
        return review;
    }

    public int getStarsCount() {
        return starsCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setStarsCount(int starsCount) {
        this.starsCount = starsCount;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ratingId);
        dest.writeInt(starsCount);
        dest.writeString(review);
        dest.writeStringList(tags);
        dest.writeString(userName);
        dest.writeString(userImage);
        dest.writeString(updatedAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
