/*
 * Carries a user's url, first name and profile picture string, mapped by Gson from the url,
 * first_name and profile_pic keys, with public setters so callers can change them after parsing.
 * It is Parcelable, so writeToParcel and the Parcel constructor form a pair that must keep the
 * same three-string order; a new field has to go at the same position in both.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserExerienceObject implements Parcelable {

    @SerializedName("url")
    public String url;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("profile_pic")
    public String profilePic;

    public UserExerienceObject() {}

    /**
     * Used by CREATOR; a null string written by writeToParcel comes back here as null.
     */
    public UserExerienceObject(Parcel in) {
        url = in.readString();
        firstName = in.readString();
        profilePic = in.readString();
    }

    public static final Creator<UserExerienceObject> CREATOR = new Creator<UserExerienceObject>() {
        @Override
        public UserExerienceObject createFromParcel(Parcel in) {
            return new UserExerienceObject(in);
        }

        @Override
        public UserExerienceObject[] newArray(int size) {
            return new UserExerienceObject[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getUrl() {
        return url;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(firstName);
        dest.writeString(profilePic);
    }
}
