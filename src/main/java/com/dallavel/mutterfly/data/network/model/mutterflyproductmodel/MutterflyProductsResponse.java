/*
 * Gson response that adds to BaseResponse the product list under the JSON key products, and can be
 * put in a Parcel so the list can pass between Android components. Parceling writes and reads only
 * productsList, each item going through Products.writeToParcel and Products.CREATOR.
 */
package com.dallavel.mutterfly.data.network.model.mutterflyproductmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class MutterflyProductsResponse extends BaseResponse implements Parcelable
{
    @Expose
    @SerializedName("products")
    public List<Products> productsList;

    public List<Products> getProductsList() {
        return productsList;
    }

    /**
     * Rebuilds the list with Products.CREATOR; a null list written by writeTypedList comes back as
     * null rather than empty.
     */
    public MutterflyProductsResponse(Parcel in) {
        productsList = in.createTypedArrayList(Products.CREATOR);
    }

    public static final Creator<MutterflyProductsResponse> CREATOR = new Creator<MutterflyProductsResponse>() {
        @Override
        public MutterflyProductsResponse createFromParcel(Parcel in) {
            return new MutterflyProductsResponse(in);
        }

        @Override
        public MutterflyProductsResponse[] newArray(int size) {
            return new MutterflyProductsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(productsList);
    }
}
