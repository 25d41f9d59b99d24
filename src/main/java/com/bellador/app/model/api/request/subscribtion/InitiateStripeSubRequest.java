/*
 * Request body that carries a product id, a currency code and a payment-method token, together
 * with the origin of the action and whether an offer was applied. It has the same shape as
 * CompleteStripeSubRequest plus the token field. The constructor flattens an optional ActionSource
 * into three strings and fills StoreCountry from SubscriptionHelper when the object is built. All
 * fields stay mutable through setters, so a caller can build the request first and patch it
 * afterwards.
 */
package com.bellador.app.model.api.request.subscribtion;

import app.parcel.ActionSource;

import app.billing3.SubscriptionHelper;

import com.google.gson.annotations.SerializedName;

public final class InitiateStripeSubRequest {

    @SerializedName("productId")
    private String productId;
    @SerializedName("currencyCode")
    private String currencyCode;
    /**
     * Passed through unchanged from the caller; nothing in this class checks its format or
     * presence.
     */
    @SerializedName("paymentMethodToken")
    private String paymentMethodToken;
    @SerializedName("sourceId")
    private String sourceId;
    @SerializedName("sourceCategory")
    private String sourceCategory;
    @SerializedName("sourceName")
    private String sourceName;
    @SerializedName("isOfferApplied")
    private Boolean isOfferApplied;
    @SerializedName("StoreCountry")
    private String storeCountry;

    public InitiateStripeSubRequest(String productId, String currencyCode, String paymentMethodToken, ActionSource actionSource, boolean isOfferApplied) {
        this.productId = productId;
        this.currencyCode = currencyCode;
        this.paymentMethodToken = paymentMethodToken;
        // When actionSource is null, all three source fields are left null.
        this.sourceId = actionSource != null ? actionSource.actionId : null;
        // The category is null if either actionSource or its source is null; otherwise it is the
        // enum constant's name() string.
        this.sourceCategory = actionSource != null ? actionSource.source != null ? actionSource.source.name() : null : null;
        this.sourceName = actionSource != null ? actionSource.actionName : null;
        // Boxed from a primitive, so this value is non-null until setOfferApplied is called with
        // null.
        this.isOfferApplied = Boolean.valueOf(isOfferApplied);
        // Taken from the helper at construction, not at send time.
        this.storeCountry = SubscriptionHelper.getCurrencyCode();
    }

    public final String getCurrencyCode() {
        return currencyCode;
    }

    public final Boolean isOfferApplied() {
        return isOfferApplied;
    }

    public final String getPaymentMethodToken() {
        return paymentMethodToken;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getSourceCategory() {
        return sourceCategory;
    }

    public final String getSourceId() {
        return sourceId;
    }

    public final String getSourceName() {
        return sourceName;
    }

    public final String getStoreCountry() {
        return storeCountry;
    }

    public final void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Takes a boxed value, unlike the constructor's primitive flag, so null can be stored here.
     */
    public final void setOfferApplied(Boolean isOfferApplied) {
        this.isOfferApplied = isOfferApplied;
    }

    public final void setPaymentMethodToken(String paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public final void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public final void setStoreCountry(String storeCountry) {
        this.storeCountry = storeCountry;
    }
}
