package com.bellador.app.model.api.request.subscribtion;

import app.parcel.ActionSource;

import app.billing3.SubscriptionHelper;

import xr.c_2;

/**
 * Body for verifying a Google Play subscription purchase, with its token, advertising id and
 * origin details.
 */
public class VerifyGoogleSubscriptionRequest {
    @c_2("PurchaseToken")
    private final String PurchaseToken;
    @c_2("GoogleAdvertisingId")
    private final String GoogleAdvertisingId;
    @c_2("SubscriptionId")
    private String SubscriptionId;
    @c_2("Acknowledge")
    private boolean Acknowledge;

    @c_2("IntroductoryAmount")
    private Double IntroductoryAmount;

    @c_2("SourceId")
    String sourceId = null;
    @c_2("SourceCategory")
    String sourceCategory = null;
    @c_2("SourceName")
    String sourceName = null;
    @c_2("IsOfferApplied")
    Boolean isOfferApplied;
    @c_2("StoreCountry")
    String storeCountry;


    public VerifyGoogleSubscriptionRequest(String purchaseToken, String googleAdvertisingId,
                                           String subscriptionId, boolean acknowledge,
                                           Double introductoryAmount, ActionSource actionSource, Boolean isOfferApplied) {
        PurchaseToken = purchaseToken;
        GoogleAdvertisingId = googleAdvertisingId;
        SubscriptionId = subscriptionId;
        Acknowledge = acknowledge;

        IntroductoryAmount = introductoryAmount;
        // Source fields default to null and are filled only when an action source is given.
        if (actionSource != null) {
            sourceId = actionSource.actionId;
            sourceCategory = actionSource.source.name();
            sourceName = actionSource.actionName;
        }
        this.isOfferApplied = isOfferApplied;
        // Store country comes from SubscriptionHelper, not from the caller.
        this.storeCountry = SubscriptionHelper.getCurrencyCode();
    }


}
