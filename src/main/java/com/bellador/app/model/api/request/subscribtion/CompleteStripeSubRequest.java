/*
 * Request body that pairs a product id and currency code with where the action came from and
 * whether an offer was applied. The constructor flattens an optional ActionSource into three plain
 * string fields, so the JSON has no nested source object. It also fills StoreCountry from
 * SubscriptionHelper at construction time. Every field has a getter and a setter, so any value can
 * be adjusted before the request is sent.
 */
package com.bellador.app.model.api.request.subscribtion;

import app.parcel.ActionSource;

import app.billing3.SubscriptionHelper;

import com.google.gson.annotations.SerializedName;

public final class CompleteStripeSubRequest {

    @SerializedName("productId")
    private String productId;
    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("sourceId")
    private String sourceId;
    @SerializedName("sourceCategory")
    private String sourceCategory;
    @SerializedName("sourceName")
    private String sourceName;
    @SerializedName("isOfferApplied")
    private Boolean isOfferApplied;
    /**
     * This key starts with a capital letter while the keys above are camelCase, so the server
     * receives "StoreCountry" exactly as written.
     */
    @SerializedName("StoreCountry")
    private String storeCountry;

    public CompleteStripeSubRequest(String productId, String currencyCode, ActionSource actionSource, boolean isOfferApplied) {
        this.productId = productId;
        this.currencyCode = currencyCode;
        // A null actionSource leaves sourceId, sourceCategory and sourceName all null instead of
        // failing.
        this.sourceId = actionSource != null ? actionSource.actionId : null;
        // The nested check also covers an ActionSource whose source is unset, which yields a null
        // category; otherwise the enum constant's name() string is sent, not its ordinal.
        this.sourceCategory = actionSource != null ? actionSource.source != null ? actionSource.source.name() : null : null;
        this.sourceName = actionSource != null ? actionSource.actionName : null;
        // The flag is boxed from a primitive, so right after construction it is never null; only
        // setOfferApplied can later store null.
        this.isOfferApplied = Boolean.valueOf(isOfferApplied);
        this.storeCountry = SubscriptionHelper.getCurrencyCode();
    }

    public final String getCurrencyCode() {
        return currencyCode;
    }

    public final Boolean isOfferApplied() {
        return isOfferApplied;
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
     * Accepts a boxed Boolean, so this is the only path by which the offer flag can become null.
     */
    public final void setOfferApplied(Boolean isOfferApplied) {
        this.isOfferApplied = isOfferApplied;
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
