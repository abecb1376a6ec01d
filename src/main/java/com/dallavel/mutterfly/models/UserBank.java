/*
 * Holds a bank account both as JSON fields and as four Parcel strings, so a User's bank list can
 * be passed between components.
 */
package com.dallavel.mutterfly.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user's payout bank account; the names are those of BankDetailsRequest.
 */
public class UserBank implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("ac_no")
    public String accountNumber;

    /**
     * The JSON key is the upper-case "IFSC". Gson matches keys case-sensitively, so the key must
     * stay exactly as written.
     */
    @SerializedName("IFSC")
    public String ifsc;

    /**
     * Reads id, name, account number and IFSC in the same order writeToParcel writes them.
     */
    protected UserBank(Parcel in) {
        id = in.readString();
        name = in.readString();
        accountNumber = in.readString();
        ifsc = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIFSC() {
        return ifsc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(accountNumber);
        dest.writeString(ifsc);
    }

    /**
     * User's readTypedList calls this once for each stored account.
     */
    public static final Creator<UserBank> CREATOR = new Creator<UserBank>() {
        @Override
        public UserBank createFromParcel(Parcel in) {
            return new UserBank(in);
        }

        @Override
        public UserBank[] newArray(int size) {
            return new UserBank[size];
        }
    };
}
