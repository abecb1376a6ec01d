/*
 * Holds the full detail of one order as Gson parses it from the order_details object. That covers
 * product data, dates, security deposit, included items, add-ons and the user info of both
 * parties. Each JSON key is mapped through SerializedName alone, and every field has a plain
 * getter and setter, with nothing derived or validated. Primitive fields such as duration,
 * securityDeposit, status and isExtendedOrder default to 0 or false when their key is absent,
 * while object and list fields stay null.
 */
package com.dallavel.mutterfly.data.network.model.orderdetailmodel;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Dates;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.Addon;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductSubType;
import com.dallavel.mutterfly.data.network.model.userinfomodel.UserInfo;

import java.util.List;

public class OrderDetail {
    /**
     * The server's _id key becomes orderId. random_order_id is a separate identifier kept
     * alongside it.
     */
    @SerializedName("_id")
    public String orderId;
    @SerializedName("random_order_id")
    public String randomOrderId;
    @SerializedName("order_type")
    public String orderType;
    /**
     * sub_type is parsed into a ProductSubType object rather than a string, so the JSON value must
     * be an object for parsing to succeed.
     */
    @SerializedName("sub_type")
    public ProductSubType orderSubType;
    @SerializedName("products_name")
    public String productName;
    @SerializedName("products_description")
    public String productDescription;
    @SerializedName("duration")
    public int duration;
    /**
     * order_date and base_order_date both parse into Dates objects. They are stored independently,
     * and nothing here relates one to the other.
     */
    @SerializedName("order_date")
    public Dates orderDate;
    @SerializedName("base_order_date")
    public Dates baseOrderDate;
    @SerializedName("product_pic")
    public String productPic;
    /**
     * security_deposit is an int, so a fractional JSON number such as 12.5 makes parsing fail
     * instead of being rounded.
     */
    @SerializedName("security_deposit")
    public int securityDeposit;
    @SerializedName("security_details")
    public SecurityInfo securityInfo;
    /**
     * whats_included and addons share the Addon element type but come from different keys and stay
     * separate lists. Either one is null if its key is missing.
     */
    @SerializedName("whats_included")
    public List<Addon> whatsIncludedList;
    @SerializedName("addons")
    public List<Addon> addonsList;
    /**
     * Kept as the raw int code from the server, or 0 when absent.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("lender_id")
    public String lenderId;
    @SerializedName("delivery_slot")
    public String deliverySlot;
    @SerializedName("requester_id")
    public String requesterId;
    /**
     * Mapped from extended_order. The setter's parameter name drops the is prefix, but it writes
     * this same field, which isExtendedOrder returns.
     */
    @SerializedName("extended_order")
    public boolean isExtendedOrder;

    /**
     * Requester and lender each appear twice, as an id string and as a UserInfo object. The two
     * come from separate keys, and this class does not keep them in sync.
     */
    @SerializedName("requester_info")
    public UserInfo requesterInfo;
    @SerializedName("lender_info")
    public UserInfo lenderInfo;

    public List<Addon> getAddonsList() {
        return addonsList;
    }

    public Dates getBaseOrderDate() {
        return baseOrderDate;
    }

    public String getDeliverySlot() {
        return deliverySlot;
    }

    public int getDuration() {
        return duration;
    }

    public String getLenderId() {
        return lenderId;
    }

    public UserInfo getLenderInfo() {
        return lenderInfo;
    }

    public Dates getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public ProductSubType getOrderSubType() {
        return orderSubType;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getRandomOrderId() {
        return randomOrderId;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public UserInfo getRequesterInfo() {
        return requesterInfo;
    }

    public int getSecurityDeposit() {
        return securityDeposit;
    }

    public SecurityInfo getSecurityInfo() {
        return securityInfo;
    }

    public int getStatus() {
        return status;
    }

    public List<Addon> getWhatsIncludedList() {
        return whatsIncludedList;
    }

    public boolean isExtendedOrder() {
        return isExtendedOrder;
    }

    public void setAddonsList(List<Addon> addonsList) {
        this.addonsList = addonsList;
    }

    public void setBaseOrderDate(Dates baseOrderDate) {
        this.baseOrderDate = baseOrderDate;
    }

    public void setDeliverySlot(String deliverySlot) {
        this.deliverySlot = deliverySlot;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExtendedOrder(boolean extendedOrder) {
        isExtendedOrder = extendedOrder;
    }

    public void setLenderId(String lenderId) {
        this.lenderId = lenderId;
    }

    public void setLenderInfo(UserInfo lenderInfo) {
        this.lenderInfo = lenderInfo;
    }

    public void setOrderDate(Dates orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSubType(ProductSubType orderSubType) {
        this.orderSubType = orderSubType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public void setRandomOrderId(String randomOrderId) {
        this.randomOrderId = randomOrderId;
    }

    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }

    public void setRequesterInfo(UserInfo requesterInfo) {
        this.requesterInfo = requesterInfo;
    }

    public void setSecurityDeposit(int securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public void setSecurityInfo(SecurityInfo securityInfo) {
        this.securityInfo = securityInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWhatsIncludedList(List<Addon> whatsIncludedList) {
        this.whatsIncludedList = whatsIncludedList;
    }
}
