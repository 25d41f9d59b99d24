/*
 * Request body for verifying a purchase by its token. It also carries an advertising id, a
 * subscription id, an acknowledge flag, an optional introductory amount, an offer flag and the
 * origin of the action. The token and the advertising id are final, and no field has a setter, so
 * everything is fixed by the constructor.
 */
package com.bellador.app.model.api.request.subscribtion;

import app.parcel.ActionSource;

import app.billing3.SubscriptionHelper;

import com.google.gson.annotations.SerializedName;

public class VerifyGoogleSubscriptionRequest {
    @SerializedName("PurchaseToken")
    private final String PurchaseToken;
    @SerializedName("GoogleAdvertisingId")
    private final String GoogleAdvertisingId;
    @SerializedName("SubscriptionId")
    private String SubscriptionId;
    @SerializedName("Acknowledge")
    private boolean Acknowledge;

    /**
     * This is a boxed Double, so a missing amount stays null rather than becoming 0.0.
     */
    @SerializedName("IntroductoryAmount")
    private Double IntroductoryAmount;

    /**
     * The three source fields start null and keep that value whenever no ActionSource is passed.
     */
    @SerializedName("SourceId")
    String sourceId = null;
    @SerializedName("SourceCategory")
    String sourceCategory = null;
    @SerializedName("SourceName")
    String sourceName = null;
    @SerializedName("IsOfferApplied")
    Boolean isOfferApplied;
    @SerializedName("StoreCountry")
    String storeCountry;


    public VerifyGoogleSubscriptionRequest(String purchaseToken, String googleAdvertisingId,
                                           String subscriptionId, boolean acknowledge,
                                           Double introductoryAmount, ActionSource actionSource, Boolean isOfferApplied) {
        PurchaseToken = purchaseToken;
        GoogleAdvertisingId = googleAdvertisingId;
        SubscriptionId = subscriptionId;
        Acknowledge = acknowledge;

        IntroductoryAmount = introductoryAmount;
        if (actionSource != null) {
            sourceId = actionSource.actionId;
            // Stores the enum constant's name() string, for the same format the other subscription
            // requests send.
            sourceCategory = actionSource.source.name();
            sourceName = actionSource.actionName;
        }
        // The boxed value is kept as given, so null is possible here, unlike the requests that box
        // a primitive flag.
        this.isOfferApplied = isOfferApplied;
        // Filled from SubscriptionHelper when the object is built, so callers do not supply it.
        this.storeCountry = SubscriptionHelper.getCurrencyCode();
    }


}
