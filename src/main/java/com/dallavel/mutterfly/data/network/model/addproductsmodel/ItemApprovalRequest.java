/*
 * Carries one userProductId and a yes-or-no approval to the server as JSON, under the keys
 * userProductId and itemApprovalBoolean.
 */
package com.dallavel.mutterfly.data.network.model.addproductsmodel;

import com.google.gson.annotations.SerializedName;

public class ItemApprovalRequest {

    @SerializedName("userProductId")
    public String userProductId;
    @SerializedName("itemApprovalBoolean")
    public boolean itemApprovalBoolean;

    public ItemApprovalRequest(String userProductId, boolean itemApprovalBoolean) {
        this.userProductId = userProductId;
        this.itemApprovalBoolean = itemApprovalBoolean;
    }
}
