/*
 * Extends BaseResponse with what the app reads at startup: the order_info and current_order_info
 * orders, the experience entries, version_info, a product version number, an order count and a
 * verification flag. Each getter returns its field as parsed. orderCount has no getter and is read
 * through the public field.
 */
package com.dallavel.mutterfly.data.network.model.splashmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;

import java.util.List;

public class SplashResponse extends BaseResponse {

    @Expose
    @SerializedName("order_info")
    public Order order;

    @Expose
    @SerializedName("current_order_info")
    public Order currentOrder;

    @SerializedName("experience")
    public List<ExperienceModel> experienceModelList;

    @Expose
    @SerializedName("version_info")
    public VersionObject versionObject;

    @Expose
    @SerializedName("product_version")
    public int productVersion;

    @Expose
    @SerializedName("order_count")
    public int orderCount;

    /**
     * A boolean primitive, so a missing verification_remaining key reads as false.
     */
    @Expose
    @SerializedName("verification_remaining")
    public boolean isVerificationRemaining;

    public SplashResponse() {
    }

    public Order getCurrentOrder() {
        return currentOrder;
    }

    public List<ExperienceModel> getExperienceModelList() {
        return experienceModelList;
    }

    public Order getOrder() {
        return order;
    }

    public int getProductVersion() {
        return productVersion;
    }

    public VersionObject getVersionObject() {
        return versionObject;
    }

    public boolean isVerificationRemaining() {
        return isVerificationRemaining;
    }
}
