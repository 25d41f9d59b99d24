/*
 * Request body for starting a cash payment: contact details, product, currency and offer flag,
 * plus optional source fields taken from an ActionSource.
 */
package com.bellador.app.model.api.response.zaltevex;

import app.parcel.ActionSource;

import com.google.gson.annotations.SerializedName;

public class InitiateCashPaymentRequest {
    @SerializedName("MobileNumber")
    String mobileNumber;
    @SerializedName("Email")
    String email;
    @SerializedName("FullName")
    String fullName;

    @SerializedName("SourceId")
    String sourceId = null;
    @SerializedName("SourceCategory")
    String sourceCategory = null;
    @SerializedName("SourceName")
    String sourceName = null;

    @SerializedName("ProductId")
    String productId;
    @SerializedName("CurrencyCode")
    String currencyCode;
    @SerializedName("IsOfferApplied")
    Boolean isOfferApplied;

    public InitiateCashPaymentRequest(String mobileNumber, String email, String fullName, String productId, String currencyCode, ActionSource cashback, Boolean isOfferApplied) {
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.fullName = fullName;
        this.productId = productId;
        this.currencyCode = currencyCode;
        this.isOfferApplied = isOfferApplied;

        // A null cashback keeps all three source fields null; a non-null one also needs a non-null
        // source, since name() is called on it.
        if(cashback != null){
            this.sourceId = cashback.actionId;
            this.sourceCategory = cashback.source.name();
            this.sourceName = cashback.actionName;
        }
    }
}
