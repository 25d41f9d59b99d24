package com.bellador.app.model.api.response.zaltevex;

import app.parcel.ActionSource;

import xr.c_2;

public class InitiateCashPaymentRequest {
    @c_2("MobileNumber")
    String mobileNumber;
    @c_2("Email")
    String email;
    @c_2("FullName")
    String fullName;

    /**
     * The three source fields stay null unless a cashback source is given.
     */
    @c_2("SourceId")
    String sourceId = null;
    @c_2("SourceCategory")
    String sourceCategory = null;
    @c_2("SourceName")
    String sourceName = null;

    @c_2("ProductId")
    String productId;
    @c_2("CurrencyCode")
    String currencyCode;
    @c_2("IsOfferApplied")
    Boolean isOfferApplied;

    public InitiateCashPaymentRequest(String mobileNumber, String email, String fullName, String productId, String currencyCode, ActionSource cashback, Boolean isOfferApplied) {
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.fullName = fullName;
        this.productId = productId;
        this.currencyCode = currencyCode;
        this.isOfferApplied = isOfferApplied;

        if(cashback != null){
            this.sourceId = cashback.actionId;
            // Takes the name of the enum constant. A cashback whose source is null throws
            // NullPointerException here.
            this.sourceCategory = cashback.source.name();
            this.sourceName = cashback.actionName;
        }
    }
}
