/*
 * Describes the JSON body that creates a subscription, using many of the same keys as
 * AddOrderRequest plus an interval id sent as interval_id. Fields are boxed Boolean and Integer or
 * plain Object, so each can be null, and the promo fields can hold values of any type. The
 * constructor fills every field at once, and each field has a getter and a setter for reading or
 * replacing single values afterwards. The @Expose marks only take effect when the Gson instance is
 * built to exclude fields that lack them.
 */
package com.dallavel.mutterfly.data.network.model.addsubscriptionmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;

import java.util.List;

public class AddSubscriptionRequest {

    @Expose
    @SerializedName("productId")
    public String productId;
    @Expose
    @SerializedName("requesterAddressId")
    public String requesterAddressId;
    @Expose
    @SerializedName("addOnIdArr")
    public List<String> addOnIdArr;
    @Expose
    @SerializedName("orderDate")
    public String orderDate;
    @Expose
    @SerializedName("endDate")
    public String endDate;
    @Expose
    @SerializedName("deliverySlot")
    public String deliverySlot;
    /**
     * Boxed, so null is possible; a caller that unboxes a null from getSecurityDeposit or any of
     * the other Boolean getters into a boolean gets a NullPointerException.
     */
    @Expose
    @SerializedName("securityDeposit")
    public Boolean securityDeposit;
    @Expose
    @SerializedName("isUsingCredits")
    public Boolean isUsingCredits;
    @Expose
    @SerializedName("os_type")
    public String osType;
    @Expose
    @SerializedName("paytmBoolean")
    public Boolean paytmBoolean;
    @Expose
    @SerializedName("isSelfPickup")
    public Boolean isSelfPickup;
    @Expose
    @SerializedName("isCod")
    public Boolean isCod;
    /**
     * Declared as Object, so Gson serializes whatever runtime value is stored here, such as a
     * number, a string or another object, and the server receives that JSON type; promocode and
     * promoCampaignId below behave the same way.
     */
    @Expose
    @SerializedName("promoAmountOff")
    public Object promoAmountOff;
    @Expose
    @SerializedName("promocode")
    public Object promocode;
    @Expose
    @SerializedName("promoCampaignId")
    public Object promoCampaignId;
    /**
     * Integer rather than int, so a missing credit amount can stay null instead of defaulting to
     * 0.
     */
    @Expose
    @SerializedName("creditAmount")
    public Integer creditAmount;
    @Expose
    @SerializedName("subType")
    public ProductSubType subType;
    /**
     * Sent as interval_id, a key that AddOrderRequest does not have.
     */
    @Expose
    @SerializedName("interval_id")
    public String intervalId;

    /**
     * Each argument is stored as passed, with no null checks or defaults, and the addOnIdArr list
     * is kept by reference, not copied.
     */
    public AddSubscriptionRequest(String productId, String requesterAddressId, List<String> addOnIdArr, String orderDate, String endDate, String deliverySlot, Boolean securityDeposit, Boolean isUsingCredits, String osType, Boolean paytmBoolean, Boolean isSelfPickup, Boolean isCod, Object promoAmountOff, Object promocode, Object promoCampaignId, Integer creditAmount, ProductSubType subType, String intervalId) {
        this.productId = productId;
        this.requesterAddressId = requesterAddressId;
        this.addOnIdArr = addOnIdArr;
        this.orderDate = orderDate;
        this.endDate = endDate;
        this.deliverySlot = deliverySlot;
        this.securityDeposit = securityDeposit;
        this.isUsingCredits = isUsingCredits;
        this.osType = osType;
        this.paytmBoolean = paytmBoolean;
        this.isSelfPickup = isSelfPickup;
        this.isCod = isCod;
        this.promoAmountOff = promoAmountOff;
        this.promocode = promocode;
        this.promoCampaignId = promoCampaignId;
        this.creditAmount = creditAmount;
        this.subType = subType;
        this.intervalId = intervalId;
    }

    public List<String> getAddOnIdArr() {
        return addOnIdArr;
    }

    public Integer getCreditAmount() {
        return creditAmount;
    }

    public String getDeliverySlot() {
        return deliverySlot;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIntervalId() {
        return intervalId;
    }

    /**
     * Returns the boxed value, which is null when the constructor or setIsCod received null.
     */
    public Boolean getIsCod() {
        return isCod;
    }

    public Boolean getIsSelfPickup() {
        return isSelfPickup;
    }

    public Boolean getIsUsingCredits() {
        return isUsingCredits;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOsType() {
        return osType;
    }

    public Boolean getPaytmBoolean() {
        return paytmBoolean;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Returns the stored Object unchanged, so callers must check its type before casting it to a
     * number or a string.
     */
    public Object getPromoAmountOff() {
        return promoAmountOff;
    }

    public Object getPromoCampaignId() {
        return promoCampaignId;
    }

    public Object getPromocode() {
        return promocode;
    }

    public String getRequesterAddressId() {
        return requesterAddressId;
    }

    public Boolean getSecurityDeposit() {
        return securityDeposit;
    }

    public ProductSubType getSubType() {
        return subType;
    }

    /**
     * The setters replace one field each without validation, so a request built by the constructor
     * can be changed field by field before Gson serializes it.
     */
    public void setAddOnIdArr(List<String> addOnIdArr) {
        this.addOnIdArr = addOnIdArr;
    }

    public void setCreditAmount(Integer creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setDeliverySlot(String deliverySlot) {
        this.deliverySlot = deliverySlot;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIntervalId(String intervalId) {
        this.intervalId = intervalId;
    }

    public void setIsCod(Boolean isCod) {
        this.isCod = isCod;
    }

    public void setIsSelfPickup(Boolean isSelfPickup) {
        this.isSelfPickup = isSelfPickup;
    }

    public void setIsUsingCredits(Boolean isUsingCredits) {
        this.isUsingCredits = isUsingCredits;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setPaytmBoolean(Boolean paytmBoolean) {
        this.paytmBoolean = paytmBoolean;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromoAmountOff(Object promoAmountOff) {
        this.promoAmountOff = promoAmountOff;
    }

    public void setPromoCampaignId(Object promoCampaignId) {
        this.promoCampaignId = promoCampaignId;
    }

    public void setPromocode(Object promocode) {
        this.promocode = promocode;
    }

    public void setRequesterAddressId(String requesterAddressId) {
        this.requesterAddressId = requesterAddressId;
    }

    public void setSecurityDeposit(Boolean securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    /**
     * subType uses the same ProductSubType as AddOrderRequest, so both requests send subType with
     * one shape.
     */
    public void setSubType(ProductSubType subType) {
        this.subType = subType;
    }
}
