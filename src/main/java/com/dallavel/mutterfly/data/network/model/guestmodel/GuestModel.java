/*
 * Holds one guest's first and last name, image, email and an email flag, filled by Gson from the
 * JSON key named on each field and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the five fields in one fixed order, and CREATOR
 * hands each parcel to that constructor, so the write and the read must always change together.
 */
package com.dallavel.mutterfly.data.network.model.guestmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestModel implements Parcelable {

    @SerializedName("first_name")
    @Expose
    public String guestFirstName;
    @SerializedName("last_name")
    @Expose
    public String guestLastName;

    @SerializedName("guest_image")
    @Expose
    public String guestImage;

    @SerializedName("email")
    @Expose
    public String guestEmailId;

    /**
     * Empty instance for code that builds a guest field by field through the setters.
     */
    public GuestModel() {}

    public String getGuestEmailId() {
        return guestEmailId;
    }

    public String getGuestFirstName() {
        return guestFirstName;
    }

    public String getGuestImage() {
        return guestImage;
    }

    public String getGuestLastName() {
        return guestLastName;
    }

    /**
     * Read from the JSON key flag_email; it is the only non-string field and travels as a single
     * byte in the parcel.
     */
    @SerializedName("flag_email")
    @Expose
    public boolean doSendEmail;

    public boolean isDoSendEmail() {
        return doSendEmail;
    }

    public void setDoSendEmail(boolean doSendEmail) {
        this.doSendEmail = doSendEmail;
    }

    public void setGuestEmailId(String guestEmailId) {
        this.guestEmailId = guestEmailId;
    }

    public void setGuestFirstName(String guestFirstName) {
        this.guestFirstName = guestFirstName;
    }

    public void setGuestImage(String guestImage) {
        this.guestImage = guestImage;
    }

    public void setGuestLastName(String guestLastName) {
        this.guestLastName = guestLastName;
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; swapping two reads would
     * put, say, the email into the image field.
     */
    public GuestModel(Parcel in) {
        guestFirstName = in.readString();
        guestLastName = in.readString();
        guestImage = in.readString();
        guestEmailId = in.readString();
        doSendEmail = in.readByte() != 0;
    }

    public static final Creator<GuestModel> CREATOR = new Creator<GuestModel>() {
        @Override
        public GuestModel createFromParcel(Parcel in) {
            return new GuestModel(in);
        }

        @Override
        public GuestModel[] newArray(int size) {
            return new GuestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(guestFirstName);
        parcel.writeString(guestLastName);
        parcel.writeString(guestImage);
        parcel.writeString(guestEmailId);
        // True becomes byte 1 and false byte 0; the constructor turns any nonzero byte back into
        // true.
        parcel.writeByte((byte) (doSendEmail ? 1 : 0));
    }
}
