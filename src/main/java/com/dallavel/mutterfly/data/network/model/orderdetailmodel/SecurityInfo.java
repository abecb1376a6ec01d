/*
 * Carries the charge breakdown of an order's security record as Gson parses it: per-day and
 * per-interval charges, taxes, deposit, commission, earnings and totals. It also holds nested
 * PaymentsMade and CodObject values. Every member is a plain getter or setter, and no value is
 * derived here. Keys missing from the JSON leave numbers at 0 and objects at null.
 */
package com.dallavel.mutterfly.data.network.model.orderdetailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityInfo {

    @SerializedName("base_interval_amount")
    @Expose
    public double baseIntervalAmount;
    /**
     * Gson fills an int field only from a whole JSON number: 250 and 250.0 parse, but 250.5 aborts
     * the whole parse with a JsonSyntaxException. This holds for every int field in this class.
     */
    @SerializedName("total_earning")
    public int totalEarning;
    @SerializedName("total_payable")
    public int totalPayable;
    /**
     * tcs, baseIntervalAmount, cgst, sgst and totalChargePerInterval are doubles, so fractional
     * values such as 12.75 are kept here where the int fields would reject them.
     */
    @SerializedName("tcs")
    public double tcs;
    @SerializedName("commission")
    public int commission;
    @SerializedName("charge_per_day")
    public int chargePerDay;
    @SerializedName("user_product_per_day_price")
    public int userProductPricePerDay;
    @SerializedName("delivery_charge")
    public int deliveryCharge;
    @SerializedName("security_deposit")
    public int securityDeposit;
    @SerializedName("total_amount")
    public int totalAmount;
    @SerializedName("final_amount")
    public int finalAmount;
    @SerializedName("credit_amount")
    public int creditAmount;
    /**
     * Gson builds this from the "payments_made" object; it stays null if the key is missing, so
     * getPaymentsMade can return null.
     */
    @SerializedName("payments_made")
    @Expose
    public PaymentsMade paymentsMade;
    @Expose
    @SerializedName("cgst")
    public double cgst;
    @Expose
    @SerializedName("sgst")
    public double sgst;
    @Expose
    @SerializedName("total_charge_per_interval")
    public double totalChargePerInterval;
    @SerializedName("_id")
    public String securityId;

    /**
     * Gson builds this from "cod_object"; it is null when the key is absent.
     */
    @Expose
    @SerializedName("cod_object")
    public CodObject codObject;

    public double getBaseIntervalAmount() {
        return baseIntervalAmount;
    }

    public double getCgst() {
        return cgst;
    }

    public int getChargePerDay() {
        return chargePerDay;
    }

    public CodObject getCodObject() {
        return codObject;
    }

    public int getCommission() {
        return commission;
    }

    public int getCreditAmount() {
        return creditAmount;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public int getFinalAmount() {
        return finalAmount;
    }

    public PaymentsMade getPaymentsMade() {
        return paymentsMade;
    }

    public int getSecurityDeposit() {
        return securityDeposit;
    }

    public String getSecurityId() {
        return securityId;
    }

    public double getSgst() {
        return sgst;
    }

    public double getTcs() {
        return tcs;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public double getTotalChargePerInterval() {
        return totalChargePerInterval;
    }

    public int getTotalEarning() {
        return totalEarning;
    }

    public int getTotalPayable() {
        return totalPayable;
    }

    public int getUserProductPricePerDay() {
        return userProductPricePerDay;
    }

    public void setBaseIntervalAmount(double baseIntervalAmount) {
        this.baseIntervalAmount = baseIntervalAmount;
    }

    public void setCgst(double cgst) {
        this.cgst = cgst;
    }

    public void setChargePerDay(int chargePerDay) {
        this.chargePerDay = chargePerDay;
    }

    public void setCodObject(CodObject codObject) {
        this.codObject = codObject;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setCreditAmount(int creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setFinalAmount(int finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setPaymentsMade(PaymentsMade paymentsMade) {
        this.paymentsMade = paymentsMade;
    }

    public void setSecurityDeposit(int securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public void setSgst(double sgst) {
        this.sgst = sgst;
    }

    public void setTcs(double tcs) {
        this.tcs = tcs;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalChargePerInterval(double totalChargePerInterval) {
        this.totalChargePerInterval = totalChargePerInterval;
    }

    public void setTotalEarning(int totalEarning) {
        this.totalEarning = totalEarning;
    }

    public void setTotalPayable(int totalPayable) {
        this.totalPayable = totalPayable;
    }

    public void setUserProductPricePerDay(int userProductPricePerDay) {
        this.userProductPricePerDay = userProductPricePerDay;
    }
}
