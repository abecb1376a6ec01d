/*
 * Describes the card used for a payment, as Gson parses it from the card object of a payment
 * result. It has plain getters and setters over its fields and computes nothing.
 */
package com.dallavel.mutterfly.data.network.model.orderdetailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardObject {

    @SerializedName("entity")
    @Expose
    public String entity;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * The JSON key last4 is mapped to the field lastfour, and the getter and setter keep that
     * spelling.
     */
    @SerializedName("last4")
    @Expose
    public String lastfour;
    @SerializedName("network")
    @Expose
    public String network;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("issuer")
    @Expose
    public String issuer;
    /**
     * This field and emi are Boolean wrappers, so they stay null when the key is absent instead of
     * defaulting to false as a primitive would.
     */
    @SerializedName("international")
    @Expose
    public Boolean international;
    @SerializedName("emi")
    @Expose
    public Boolean emi;
    /**
     * Expiry month and year are stored as double even though their setters take Long. A JSON
     * integer such as 12 parses as 12.0, so callers comparing or formatting these must handle the
     * fractional type.
     */
    @SerializedName("expiry_month")
    @Expose
    public double expiryMonth;
    @SerializedName("expiry_year")
    @Expose
    public double expiryYear;
    @SerializedName("id")
    @Expose
    public String id;

    public Boolean getEmi() {
        return emi;
    }

    public String getEntity() {
        return entity;
    }

    public double getExpiryMonth() {
        return expiryMonth;
    }

    public double getExpiryYear() {
        return expiryYear;
    }

    public String getId() {
        return id;
    }

    public Boolean getInternational() {
        return international;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getLastfour() {
        return lastfour;
    }

    public String getName() {
        return name;
    }

    public String getNetwork() {
        return network;
    }

    public String getType() {
        return type;
    }

    public void setEmi(Boolean emi) {
        this.emi = emi;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    /**
     * The Long argument is unboxed and widened to double, so 3 becomes 3.0 and a null argument
     * throws NullPointerException. setExpiryYear behaves the same way.
     */
    public void setExpiryMonth(Long expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(Long expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternational(Boolean international) {
        this.international = international;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setLastfour(String lastfour) {
        this.lastfour = lastfour;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setType(String type) {
        this.type = type;
    }
}
