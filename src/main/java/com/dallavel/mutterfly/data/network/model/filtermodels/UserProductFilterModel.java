/*
 * A user's answers to one filter question: the question id, a hint and a list of untyped values.
 * Declared as List<Object>, the values list holds whatever Gson produces for each JSON element,
 * such as strings, doubles for numbers, or maps for objects.
 */
package com.dallavel.mutterfly.data.network.model.filtermodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProductFilterModel implements Parcelable {
    @SerializedName("question_id")
    @Expose
    public String questionId;
    @SerializedName("hint")
    @Expose
    public String hint;

    public List<Object> getValueObjectList() {
        return valueObjectList;
    }

    @SerializedName("values")
    @Expose
    public List<Object> valueObjectList;

    /**
     * Reads questionId then hint, matching writeToParcel's order.
     */
    public UserProductFilterModel(Parcel parcel) {
        questionId = parcel.readString();
        hint = parcel.readString();
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getHint() {
        return hint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(questionId);
        parcel.writeString(hint);
    }

    public static final Creator<UserProductFilterModel> CREATOR = new Creator<UserProductFilterModel>() {
        @Override
        public UserProductFilterModel createFromParcel(Parcel parcel) {
            return new UserProductFilterModel(parcel);
        }

        @Override
        public UserProductFilterModel[] newArray(int size) {
            return new UserProductFilterModel[size];
        }
    };
}
