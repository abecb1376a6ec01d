/*
 * Mirrors a payment record as Gson parses it. It covers amount and currency, tax and fee, status
 * and capture state, the payment method with card, bank, wallet or vpa details, contact data,
 * notes, error fields and a creation time. Values are only stored and returned, and nothing is
 * computed or checked. Fields whose JSON shape varies are typed Object, so Gson fills each with
 * whatever the value is, such as a String, a Double or a map, or null.
 */
package com.dallavel.mutterfly.data.network.model.orderdetailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentResult {

    @SerializedName("entity")
    @Expose
    public String entity;
    /**
     * amount and createdAt are Long wrappers, so they are null when absent. The double fields tax,
     * fee, amountRefunded and amountTransferred fall back to 0.0 instead.
     */
    @SerializedName("amount")
    @Expose
    public Long amount;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("tax")
    @Expose
    public double tax;
    @SerializedName("fee")
    @Expose
    public double fee;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("order_id")
    @Expose
    public String orderId;
    @SerializedName("invoice_id")
    @Expose
    public String invoiceId;
    @SerializedName("international")
    @Expose
    public Boolean international;
    @SerializedName("method")
    @Expose
    public String method;
    @SerializedName("amount_refunded")
    @Expose
    public double amountRefunded;
    /**
     * Typed Object, so Gson yields a map for a JSON object, a Double for a number and a String for
     * a string. Callers must check the runtime type before casting. The same applies to bank,
     * wallet, vpa, tokenId, errorCode and errorDescription.
     */
    @SerializedName("refund_status")
    @Expose
    public Object refundStatus;
    /**
     * captured is held as a String, not a boolean, so a JSON true is read as the text "true".
     */
    @SerializedName("captured")
    @Expose
    public String captured;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("card_id")
    @Expose
    public String cardId;
    /**
     * Nested card details parse into CardObject. cardId comes from a separate key, and nothing
     * here checks that it matches card.id.
     */
    @SerializedName("card")
    @Expose
    public CardObject card;
    @SerializedName("bank")
    @Expose
    public Object bank;
    @SerializedName("wallet")
    @Expose
    public Object wallet;
    @SerializedName("vpa")
    @Expose
    public Object vpa;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("contact")
    @Expose
    public String contact;
    /**
     * Gson runs the implicit no-arg constructor, so this initializer applies and notes stays null
     * unless the JSON carries a non-null notes array. Its elements are untyped and follow the
     * Object rule above.
     */
    @SerializedName("notes")
    @Expose
    public List<Object> notes = null;
    @SerializedName("customer_id")
    @Expose
    public String customerId;
    @SerializedName("token_id")
    @Expose
    public Object tokenId;
    @SerializedName("error_code")
    @Expose
    public Object errorCode;
    @SerializedName("error_description")
    @Expose
    public Object errorDescription;
    @SerializedName("amount_transferred")
    @Expose
    public double amountTransferred;
    @SerializedName("id")
    @Expose
    public String id;
    /**
     * createdAt is a raw Long, stored in whatever unit the server sends, with no conversion
     * applied here.
     */
    @SerializedName("created_at")
    @Expose
    public Long createdAt;

    public Long getAmount() {
        return amount;
    }

    public double getAmountRefunded() {
        return amountRefunded;
    }

    public double getAmountTransferred() {
        return amountTransferred;
    }

    public Object getBank() {
        return bank;
    }

    public String getCaptured() {
        return captured;
    }

    public CardObject getCard() {
        return card;
    }

    public String getCardId() {
        return cardId;
    }

    public String getContact() {
        return contact;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getEntity() {
        return entity;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getErrorDescription() {
        return errorDescription;
    }

    public double getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public Boolean getInternational() {
        return international;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getMethod() {
        return method;
    }

    public List<Object> getNotes() {
        return notes;
    }

    public String getOrderId() {
        return orderId;
    }

    public Object getRefundStatus() {
        return refundStatus;
    }

    public String getStatus() {
        return status;
    }

    public double getTax() {
        return tax;
    }

    public Object getTokenId() {
        return tokenId;
    }

    public Object getVpa() {
        return vpa;
    }

    public Object getWallet() {
        return wallet;
    }

    /**
     * Unlike several setters below, this one keeps the Long wrapper, so a null argument is
     * accepted and stored.
     */
    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * Takes Long but stores a double. The value is unboxed and widened, so 150 becomes 150.0, and
     * a null argument throws NullPointerException. setAmountTransferred, setFee and setTax behave
     * the same way.
     */
    public void setAmountRefunded(Long amountRefunded) {
        this.amountRefunded = amountRefunded;
    }

    public void setAmountTransferred(Long amountTransferred) {
        this.amountTransferred = amountTransferred;
    }

    public void setBank(Object bank) {
        this.bank = bank;
    }

    public void setCaptured(String captured) {
        this.captured = captured;
    }

    public void setCard(CardObject card) {
        this.card = card;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(Object errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setFee(Long fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternational(Boolean international) {
        this.international = international;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNotes(List<Object> notes) {
        this.notes = notes;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundStatus(Object refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * status is free-form text from the server, and this class enforces no set of allowed values.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax(Long tax) {
        this.tax = tax;
    }

    public void setTokenId(Object tokenId) {
        this.tokenId = tokenId;
    }

    public void setVpa(Object vpa) {
        this.vpa = vpa;
    }

    public void setWallet(Object wallet) {
        this.wallet = wallet;
    }
}
