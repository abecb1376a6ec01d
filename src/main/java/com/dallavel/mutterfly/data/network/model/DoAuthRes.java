/*
 * Holds the authentication reply that Gson parses (user, error flag, message, referral flag and
 * type) and lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.dallavel.mutterfly.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.models.User;

public class DoAuthRes implements Parcelable {
    @SerializedName("user")
    @Expose
    public User user;

    @SerializedName("error")
    @Expose
    public boolean error;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("isReferCodeApplied")
    @Expose
    public boolean isReferCodeApplied;

    @SerializedName("type")
    @Expose
    public String type;

    @Expose
    public String verificationEmailSent;

    /*
	* Get the user
	*/
    public User getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    /*
    * Is user has applied refer code when he did registration
    * */
    public boolean isReferCodeApplied() {
        return isReferCodeApplied;
    }

    public String getType() {
        return type;
    }

    /*
	* Get the error
	*/
    public boolean isError() {
        return error;
    }


    /**
     * Prints only user, error and verificationEmailSent, and leaves out message, type and the
     * referral flag.
     */
    @Override
    public String toString() {
        return "ClassPojo [User = " + user + ", error = " + error + ", verificationEmailSent = " + verificationEmailSent + "]";
    }

    /**
     * Reads in exactly the order writeToParcel wrote; each boolean comes back from one byte, where
     * any non-zero value means true.
     */
    public DoAuthRes(Parcel in) {
        // Passes User's class loader so the nested Parcelable can be rebuilt, which requires User
        // to be Parcelable.
        user = in.readParcelable(User.class.getClassLoader());
        error = in.readByte() != 0;
        message = in.readString();
        isReferCodeApplied = in.readByte() != 0;
        type = in.readString();
        verificationEmailSent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeString(message);
        dest.writeByte((byte) (isReferCodeApplied ? 1 : 0));
        dest.writeString(type);
        dest.writeString(verificationEmailSent);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<DoAuthRes> CREATOR = new Creator<DoAuthRes>() {
        @Override
        public DoAuthRes createFromParcel(Parcel in) {
            return new DoAuthRes(in);
        }

        @Override
        public DoAuthRes[] newArray(int size) {
            return new DoAuthRes[size];
        }
    };
}
