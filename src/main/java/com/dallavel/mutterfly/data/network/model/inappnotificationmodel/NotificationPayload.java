/*
 * Nested data object of a notification: a click action, a navigation id, experience, order,
 * extended order, user product and product ids, a product name and a numeric type. Gson fills the
 * public fields from keys that mix snake_case and camelCase, each named exactly in its annotation,
 * and the getters just return them.
 */
package com.dallavel.mutterfly.data.network.model.inappnotificationmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationPayload {
    @Expose
    @SerializedName("click_action")
    public String clickAction;
    @Expose
    @SerializedName("experienceId")
    public String experienceId;
    @Expose
    @SerializedName("extendOrderId")
    public String extendOrderId;
    @Expose
    @SerializedName("navigation_id")
    public String navigationId;
    @Expose
    @SerializedName("orderId")
    public String orderId;
    @Expose
    @SerializedName("user_product_id")
    public String userProductId;
    @Expose
    @SerializedName("productId")
    public String productId;
    @Expose
    @SerializedName("product_name")
    public String productName;
    /**
     * An absent type key leaves this at 0, while absent string keys leave their fields null.
     */
    @Expose
    @SerializedName("type")
    public int type;

    public String getClickAction() {
        return clickAction;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public String getExtendOrderId() {
        return extendOrderId;
    }

    public String getNavigationId() {
        return navigationId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getType() {
        return type;
    }

    public String getUserProductId() {
        return userProductId;
    }
}
