/*
 * A filter question as shown to the user, with its answer values and validators, plus a list of
 * the user's local selections kept alongside the server data. It travels between Android
 * components as a Parcelable, nesting ValueObject and ValidatorObject lists through their own
 * CREATORs.
 */
package com.dallavel.mutterfly.data.network.model.filtermodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductFilter implements Parcelable {

    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String title;

    @SerializedName("hint")
    public String hint;

    @SerializedName("values")
    public List<ValueObject> valueObjectList = null;

    @SerializedName("validators")
    public List<ValidatorObject> validatorObjectList = null;

    /**
     * Reads in the write order: title, values, validators, hint, type, selections.
     * createTypedArrayList uses ValueObject.CREATOR and ValidatorObject.CREATOR, so each nested
     * element is rebuilt by that class's own Parcel constructor.
     */
    public ProductFilter(Parcel in) {
        title = in.readString();
        valueObjectList = in.createTypedArrayList(ValueObject.CREATOR);
        validatorObjectList = in.createTypedArrayList(ValidatorObject.CREATOR);
        hint = in.readString();
        type = in.readString();

        localSelectedFieldsList = in.createStringArrayList();
    }

    public static final Creator<ProductFilter> CREATOR = new Creator<ProductFilter>() {
        @Override
        public ProductFilter createFromParcel(Parcel in) {
            return new ProductFilter(in);
        }

        @Override
        public ProductFilter[] newArray(int size) {
            return new ProductFilter[size];
        }
    };

    public List<ValidatorObject> getValidatorObjectList() {
        return validatorObjectList;
    }

    public String getType() {
        return type;
    }

    public String getHint() {
        return hint;
    }

    public String getTitle() {
        return title;
    }

    public List<ValueObject> getValueObjectList() {
        return valueObjectList;
    }

    public List<String> getLocalSelectedFieldsList() {
        return localSelectedFieldsList;
    }

    /**
     * Stores the caller's list reference as is, without copying it.
     */
    public void setLocalSelectedFieldsList(List<String> localSelectedFieldsList) {
        this.localSelectedFieldsList = localSelectedFieldsList;
    }

    /**
     * Has no SerializedName, so Gson matches it under its field name "localSelectedFieldsList"; it
     * is also carried through the parcel as a string list.
     */
    public List<String> localSelectedFieldsList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(valueObjectList);
        dest.writeTypedList(validatorObjectList);
        dest.writeString(hint);
        dest.writeString(type);
        dest.writeStringList(localSelectedFieldsList);
    }
}
