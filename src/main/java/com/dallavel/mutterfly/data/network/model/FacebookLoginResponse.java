/*
 * Holds a social-login reply parsed by Gson (user, ids, token, names, profile picture URLs, error
 * flag and message) and makes it Parcelable. writeToParcel and the Parcel constructor must move
 * the fields in one shared order, and CREATOR rebuilds objects through that constructor. The
 * nullable userId needs a marker byte ahead of its value.
 */
package com.dallavel.mutterfly.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.models.User;

public class FacebookLoginResponse implements Parcelable {
    @SerializedName("user")
    @Expose
    public User user;

    @SerializedName("status_code")
    @Expose
    public String statusCode;

    /**
     * A boxed Long, so a missing user_id stays null; the Parcel code records whether it is
     * present.
     */
    @SerializedName("user_id")
    @Expose
    public Long userId;

    @SerializedName("access_token")
    @Expose
    public String accessToken;

    @SerializedName("user_name")
    @Expose
    public String userName;
    @SerializedName("email")
    @Expose
    public String userEmail;
    @SerializedName("server_profile_pic_url")
    @Expose
    public String serverProfilePicUrl;
    @SerializedName("fb_profile_pic_url")
    @Expose
    public String fbProfilePicUrl;
    @SerializedName("google_profile_pic_url")
    @Expose
    public String  googleProfilePicUrl;

    @SerializedName("error")
    @Expose
    public boolean error;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("type")
    @Expose
    public String type;

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; any change to the order on one side
     * must be made on the other.
     */
    public FacebookLoginResponse(Parcel in) {
        user = in.readParcelable(User.class.getClassLoader());
        statusCode = in.readString();
        // A zero marker means writeToParcel saw a null userId and wrote no long after it, so
        // reading a long here would shift every later field.
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        accessToken = in.readString();
        userName = in.readString();
        userEmail = in.readString();
        serverProfilePicUrl = in.readString();
        fbProfilePicUrl = in.readString();
        googleProfilePicUrl = in.readString();
        error = in.readByte() != 0;
        message = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeString(statusCode);
        // For example, userId 42 writes byte 1 and then long 42, while null writes only byte 0.
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(accessToken);
        dest.writeString(userName);
        dest.writeString(userEmail);
        dest.writeString(serverProfilePicUrl);
        dest.writeString(fbProfilePicUrl);
        dest.writeString(googleProfilePicUrl);
        // The boolean is stored as one byte, 1 for true and 0 for false, and read back as true for
        // any non-zero value.
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeString(message);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FacebookLoginResponse> CREATOR = new Creator<FacebookLoginResponse>() {
        @Override
        public FacebookLoginResponse createFromParcel(Parcel in) {
            return new FacebookLoginResponse(in);
        }

        @Override
        public FacebookLoginResponse[] newArray(int size) {
            return new FacebookLoginResponse[size];
        }
    };
}
