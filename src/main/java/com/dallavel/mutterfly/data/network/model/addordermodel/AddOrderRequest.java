/*
 * Describes the JSON body of an order-placement request. Gson turns each public field into the key
 * named in its @SerializedName, so several Java names differ from what the server sees. The
 * constructor copies its arguments into the fields one to one.
 */
package com.dallavel.mutterfly.data.network.model.addordermodel;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;

import java.util.List;

public class AddOrderRequest {

    @SerializedName("isCod")
    public boolean isCod;
    /**
     * Serialized under the key paytmBoolean, so renaming this field does not change the JSON the
     * server gets.
     */
    @SerializedName("paytmBoolean")
    public boolean isPaymentTypePaytm;
    @SerializedName("productId")
    public String productId;
    @SerializedName("addOnIdArr")
    public List<String> addedAddonsIdList;
    /**
     * The start date goes out under the key orderDate and is paired with endDate below.
     */
    @SerializedName("orderDate")
    public String startDate;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("deliverySlot")
    public String deliverySlot;
    @SerializedName("requesterAddressId")
    public String addressId;
    @SerializedName("securityDeposit")
    public boolean isSecurityDepositChecked;
    @SerializedName("isUsingCredits")
    public boolean isCreditsUsedChecked;
    /**
     * mobileNumber has no constructor parameter, so it stays null unless the public field is
     * assigned after construction.
     */
    @SerializedName("mobileNo")
    public String mobileNumber;
    @SerializedName("email")
    public String email;
    /**
     * Declared as int, so the discount is always sent as a whole number; creditAmount below works
     * the same way.
     */
    @SerializedName("promoAmountOff")
    public int promoAmountOff;
    @SerializedName("promocode")
    public String promoCode;
    @SerializedName("promoCampaignId")
    public String promoCodeId;
    @SerializedName("creditAmount")
    public int creditAmount;
    @SerializedName("isSelfPickup")
    public boolean isSelfPickup;
    @SerializedName("os_type")
    public String osType;
    @SerializedName("subType")
    public ProductSubType subType;

    public AddOrderRequest(boolean isCod, boolean isPaymentTypePaytm, String productId,
                           List<String> addedAddonsIdList, String startDate, String endDate,
                           String deliverySlot, String addressId, boolean isSecurityDepositChecked,
                           boolean isCreditsUsedChecked, String email, int promoAmountOff,
                           String promoCode, String promoCodeId, int creditAmount,
                           boolean isSelfPickup, String osType, ProductSubType subType) {
        this.isCod = isCod;
        this.isPaymentTypePaytm = isPaymentTypePaytm;
        this.productId = productId;
        // The caller's list reference is stored as is, so later changes to that list show up when
        // the request is serialized.
        this.addedAddonsIdList = addedAddonsIdList;
        this.startDate = startDate;
        this.endDate = endDate;
        this.deliverySlot = deliverySlot;
        this.addressId = addressId;
        this.isSecurityDepositChecked = isSecurityDepositChecked;
        this.isCreditsUsedChecked = isCreditsUsedChecked;
        this.email = email;
        this.promoAmountOff = promoAmountOff;
        this.promoCode = promoCode;
        this.promoCodeId = promoCodeId;
        this.creditAmount = creditAmount;
        this.isSelfPickup = isSelfPickup;
        this.osType = osType;
        this.subType = subType;
    }
}
