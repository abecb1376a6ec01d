/*
 * Receives the server's reply to a subscription request: Gson fills the three string ids from
 * random_order_id, security_id and subscription_id, on top of whatever BaseResponse reads. Unlike
 * AddOrderResponse it is not Parcelable, and its setters let the ids be replaced after parsing.
 */
package com.dallavel.mutterfly.data.network.model.addsubscriptionmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

public class AddSubscriptionResponse extends BaseResponse {

    @Expose
    @SerializedName("random_order_id")
    public String randomOrderId;
    @Expose
    @SerializedName("security_id")
    public String securityId;
    @Expose
    @SerializedName("subscription_id")
    public String subscriptionId;

    public String getRandomOrderId() {
        return randomOrderId;
    }

    public String getSecurityId() {
        return securityId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setRandomOrderId(String randomOrderId) {
        this.randomOrderId = randomOrderId;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
