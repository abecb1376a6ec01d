/*
 * One filter question from the server: an id, title, type, description and hint, plus lists of
 * validation rules and answer values. It implements Parcelable so it can be passed between Android
 * components, and the Parcel constructor and writeToParcel must agree on field order.
 */
package com.dallavel.mutterfly.data.network.model.filtermodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterObject implements Parcelable {
    @SerializedName("question_id")
    @Expose
    public String questionId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("hint")
    @Expose
    public String hint;

    @SerializedName("validators")
    @Expose
    public List<ValidatorObject> validatorObjectList;
    @SerializedName("values")
    @Expose
    public List<ValueObject> valueObjectList;

    /**
     * Reads type, description, hint, title, questionId in exactly the order writeToParcel writes
     * them; adding a field means adding it at the same position on both sides.
     */
    public FilterObject(Parcel parcel) {
        type = parcel.readString();
        description = parcel.readString();
        hint = parcel.readString();
        title = parcel.readString();
        questionId = parcel.readString();
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getHint() {
        return hint;
    }

    public List<ValueObject> getValueObjectList() {
        return valueObjectList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(type);
        parcel.writeString(description);
        parcel.writeString(hint);
        parcel.writeString(title);
        parcel.writeString(questionId);
    }

    /**
     * Android finds this static field by name to rebuild instances from a parcel.
     */
    public static final Creator<FilterObject> CREATOR = new Creator<FilterObject>() {

        @Override
        public FilterObject createFromParcel(Parcel source) {
            return new FilterObject(source);
        }

        @Override
        public FilterObject[] newArray(int size) {
            return new FilterObject[size];
        }
    };
}
