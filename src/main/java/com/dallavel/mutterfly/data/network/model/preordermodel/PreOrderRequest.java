/*
 * Gson request body that asks the server for an order summary. It sends a date range, the chosen
 * add-on ids, the product id, a self-pickup flag, a product sub-type and an interval id.
 */
package com.dallavel.mutterfly.data.network.model.preordermodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;

import java.util.List;

public class PreOrderRequest {

    /**
     * The start date goes out under the key "orderDate", not "startDate".
     */
    @Expose
    @SerializedName("orderDate")
    public String startDate;
    @Expose
    @SerializedName("endDate")
    public String endDate;
    /**
     * Serialized as a JSON array of id strings under "addOnIdArr"; a null list is left out when
     * Gson uses its default settings.
     */
    @Expose
    @SerializedName("addOnIdArr")
    public List<String> addedAddonsList;
    @Expose
    @SerializedName("productId")
    public String productId;
    @Expose
    @SerializedName("isSelfPickup")
    public boolean isSelfPickup;
    /**
     * Serialized as a nested object using ProductSubType's own field mapping.
     */
    @Expose
    @SerializedName("subType")
    public ProductSubType subType;
    @Expose
    @SerializedName("interval_id")
    public String intervalId;

    public PreOrderRequest(String startDate, String endDate, List<String> addedAddonsList, String productId, boolean isSelfPickup, ProductSubType subType, String intervalId) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.addedAddonsList = addedAddonsList;
        this.productId = productId;
        this.isSelfPickup = isSelfPickup;
        this.subType = subType;
        this.intervalId = intervalId;
    }
}
