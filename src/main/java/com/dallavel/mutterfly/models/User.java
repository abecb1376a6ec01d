/*
 * Carries the signed-in user's profile both as JSON, keyed by the @SerializedName names, and as a
 * Parcelable so it can be passed in intents and bundles. The nested parts are Parcelable too:
 * email and mobile travel as single objects, while address, profile pictures and bank accounts
 * travel as typed lists rebuilt through each class's CREATOR. The parcel constructor and
 * writeToParcel must handle the fields in the same order, since a Parcel has no keys.
 */
package com.dallavel.mutterfly.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user as the backend sends it after login and each profile change; stored whole by
 * Gson under the pref user_data. The profile names are those of EditProfileRequest.
 */
public class User implements Parcelable {

    @SerializedName("_id")
    public String id;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("email")
    public UserEmail email;

    @SerializedName("mobile")
    public UserMobile mobile;

    /**
     * The three lists start empty, not null, because the parcel constructor fills these very lists
     * with readTypedList, which needs an existing list.
     */
    @SerializedName("address")
    public List<UserAddress> address = new ArrayList<>();

    @SerializedName("profile_pic")
    public List<Images> profilePicList = new ArrayList<>();

    @SerializedName("bank")
    public List<UserBank> bank = new ArrayList<>();

    @SerializedName("gender")
    public String gender;

    @SerializedName("dob")
    public String dob;

    @SerializedName("work")
    public String work;

    @SerializedName("edu")
    public String education;

    @SerializedName("gstinName")
    public String gstinName;

    @SerializedName("gstinNumber")
    public String gstinNumber;

    @SerializedName("loginType")
    public String loginType;

    protected User(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        // Reading email with UserEmail's class loader lets the parcel find its CREATOR; a null
        // written by writeParcelable comes back here as null.
        email = in.readParcelable(UserEmail.class.getClassLoader());
        mobile = in.readParcelable(UserMobile.class.getClassLoader());
        // The order here is id, the two names, email, mobile, the three lists, then seven strings,
        // matching writeToParcel. Swapping two reads would put one field's data in another or
        // break list decoding.
        in.readTypedList(address, UserAddress.CREATOR);
        in.readTypedList(profilePicList, Images.CREATOR);
        in.readTypedList(bank, UserBank.CREATOR);
        gender = in.readString();
        dob = in.readString();
        work = in.readString();
        education = in.readString();
        gstinName = in.readString();
        gstinNumber = in.readString();
        loginType = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public UserEmail getEmail() {
        return email;
    }

    /**
     * This is the only setter, so the email is the one part of a received user that callers can
     * swap out.
     */
    public void setEmail(UserEmail email) {
        this.email = email;
    }

    public UserMobile getMobile() {
        return mobile;
    }

    public List<UserAddress> getAddress() {
        return address;
    }

    public List<Images> getProfilePicList() {
        return profilePicList;
    }

    public List<UserBank> getBank() {
        return bank;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getWork() {
        return work;
    }

    public String getEducation() {
        return education;
    }

    public String getGstinName() {
        return gstinName;
    }

    public String getGstinNumber() {
        return gstinNumber;
    }

    public String getLoginType() {
        return loginType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeParcelable(email, flags);
        dest.writeParcelable(mobile, flags);
        // Each typed list is written as a count followed by its items, which is how readTypedList
        // in the parcel constructor reads them back into the field's list.
        dest.writeTypedList(address);
        dest.writeTypedList(profilePicList);
        dest.writeTypedList(bank);
        dest.writeString(gender);
        dest.writeString(dob);
        dest.writeString(work);
        dest.writeString(education);
        dest.writeString(gstinName);
        dest.writeString(gstinNumber);
        dest.writeString(loginType);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
