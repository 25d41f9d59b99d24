package com.bellador.app.model.api.request.subscribtion;

import xr.c_2;

/**
 * Body for verifying a subscription purchase by token and id, with the raw purchase data and its
 * signature. All fields are final.
 */
public class VerifyHuaweiSubscriptionRequest {
    @c_2("PurchaseToken")
    private final String PurchaseToken;
    @c_2("SubscriptionId")
    private final String SubscriptionId;
    @c_2("inAppPurchaseData")
    private final String inAppPurchaseData;
    @c_2("inAppSignature")
    private final String inAppSignature;

    public VerifyHuaweiSubscriptionRequest(String purchaseToken, String subscriptionId,
                                           String inAppPurchaseData, String inAppSignature) {
        PurchaseToken = purchaseToken;
        SubscriptionId = subscriptionId;
        this.inAppPurchaseData = inAppPurchaseData;
        this.inAppSignature = inAppSignature;
    }

}
