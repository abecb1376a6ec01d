/*
 * Holds a product's category name, subcategory name and a url, as carried under "result" in
 * ProductCatAndSubcatResponse, and passes them between components as a Parcelable. Getters and
 * setters give plain access to the fields. The Parcel constructor and writeToParcel copy the three
 * strings in the sequence url, category, subcategory.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCatAndSubcat implements Parcelable {
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName(value = "category_name")
    public String categoryName;

    @Expose
    @SerializedName(value = "subcategory_name")
    public String subcategoryName;

    /**
     * Leaves all three fields null until the setters or Gson assign them.
     */
    public ProductCatAndSubcat(){

    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getUrl() {
        return url;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Must read url, categoryName and subcategoryName in the same sequence writeToParcel writes
     * them, since the Parcel stores only values; a swap on one side would silently exchange
     * category and subcategory after a round trip.
     */
    public ProductCatAndSubcat(Parcel in) {
        url= in.readString();
        categoryName = in.readString();
        subcategoryName = in.readString();
    }

    public static final Creator<ProductCatAndSubcat> CREATOR = new Creator<ProductCatAndSubcat>() {
        @Override
        public ProductCatAndSubcat createFromParcel(Parcel in) {
            return new ProductCatAndSubcat(in);
        }

        @Override
        public ProductCatAndSubcat[] newArray(int size) {
            return new ProductCatAndSubcat[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(categoryName);
        dest.writeString(subcategoryName);
    }
}
