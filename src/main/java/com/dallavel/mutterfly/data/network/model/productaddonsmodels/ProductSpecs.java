/*
 * One key/value specification row for a product, with its own id and a nullable visibility flag.
 * Gson reads it from JSON, and the spec list of ProductDetails carries it through Parcels. Setters
 * allow building or changing a row after parsing.
 */
package com.dallavel.mutterfly.data.network.model.productaddonsmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

    public class ProductSpecs implements Parcelable {
        @Expose
        @SerializedName("visibility")
        public Boolean visibility;
        @Expose
        @SerializedName("value")
        public String value;
        @Expose
        @SerializedName("key")
        public String key;
        @Expose
        @SerializedName("_id")
        public String id;

        /**
         * Leaves every field null, including visibility, until a setter or Gson assigns it.
         */
        public ProductSpecs(){

        }

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public Boolean getVisibility() {
            return visibility;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setVisibility(Boolean visibility) {
            this.visibility = visibility;
        }

        /**
         * Reads visibility with readValue, so a null written by writeValue comes back null, then
         * reads value, key and id in the same sequence writeToParcel uses. Value comes before key
         * on both sides.
         */
        public ProductSpecs(Parcel in) {
            visibility = (Boolean) in.readValue(Boolean.class.getClassLoader());
            value = in.readString();
            key = in.readString();
            id = in.readString();
        }

        public static final Creator<ProductSpecs> CREATOR = new Creator<ProductSpecs>() {
            @Override
            public ProductSpecs createFromParcel(Parcel in) {
                return new ProductSpecs(in);
            }

            @Override
            public ProductSpecs[] newArray(int size) {
                return new ProductSpecs[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence here is visibility, value, key, id, matching the Parcel constructor;
            // swapping key and value on only one side would silently exchange them after a round
            // trip.
            dest.writeValue(visibility);
            dest.writeString(value);
            dest.writeString(key);
            dest.writeString(id);
        }
    }
