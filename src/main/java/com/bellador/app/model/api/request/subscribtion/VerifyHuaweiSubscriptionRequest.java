/*
 * Immutable request body holding a purchase token, a subscription id, and the in-app purchase data
 * with its signature. All four strings are set once in the constructor. The last two JSON keys are
 * lower camelCase while the first two start with a capital letter.
 */
package com.bellador.app.model.api.request.subscribtion;

import com.google.gson.annotations.SerializedName;

public class VerifyHuaweiSubscriptionRequest {
    @SerializedName("PurchaseToken")
    private final String PurchaseToken;
    @SerializedName("SubscriptionId")
    private final String SubscriptionId;
    @SerializedName("inAppPurchaseData")
    private final String inAppPurchaseData;
    @SerializedName("inAppSignature")
    private final String inAppSignature;

    public VerifyHuaweiSubscriptionRequest(String purchaseToken, String subscriptionId,
                                           String inAppPurchaseData, String inAppSignature) {
        PurchaseToken = purchaseToken;
        SubscriptionId = subscriptionId;
        this.inAppPurchaseData = inAppPurchaseData;
        this.inAppSignature = inAppSignature;
    }

}
