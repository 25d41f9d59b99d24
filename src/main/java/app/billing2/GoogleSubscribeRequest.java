/*
 * Value object for a Google subscription purchase request, holding the target product, an int
 * stage, the earlier purchase token and an optional old SKU. equals and hashCode both use all four
 * fields, so two requests match only when every field matches, and toString prints them in
 * declaration order.
 */
package app.billing2;

import tw.m_2;


public final class GoogleSubscribeRequest {
    public String productIdentifier;
    // Subscribe stage, held as an int value
    public int subscribeStage;
    public String previousGooglePurchaseToken;
    public String oldSubscribedSku;

    public String toString() {
        return new StringBuilder("GoogleSubscribeRequest(productIdentifier=").append(this.productIdentifier)
                .append(", subscribeStage=").append(this.subscribeStage).append(", previousGooglePurchaseToken=")
                .append(this.previousGooglePurchaseToken).append(", oldSubscribedSku=").append(this.oldSubscribedSku).append(")").toString();
    }

    /**
     * Combines the fields as ((product*31 + stage)*31 + token)*31 + oldSku, where a null
     * oldSubscribedSku counts as 0; productIdentifier and previousGooglePurchaseToken must be
     * non-null here. For field hashes 1, 2 and 3 and a null SKU: (2+31)*31 = 1023, (1023+3)*31 =
     * 31806.
     */
    public int hashCode() {
        int productHash = this.productIdentifier.hashCode() * 31;
        int stageHash = (Integer.hashCode(this.subscribeStage) + productHash) * 31;
        int tokenHash = (stageHash + this.previousGooglePurchaseToken.hashCode()) * 31;
        String oldSku = this.oldSubscribedSku;
        return tokenHash + (oldSku == null ? 0 : oldSku.hashCode());
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GoogleSubscribeRequest)) {
                return false;
            }

            GoogleSubscribeRequest request = (GoogleSubscribeRequest) other;
            if (!m_2.c(this.productIdentifier, request.productIdentifier)) {
                return false;
            }

            if (this.subscribeStage != request.subscribeStage) {
                return false;
            }

            if (!m_2.c(this.previousGooglePurchaseToken, request.previousGooglePurchaseToken)) {
                return false;
            }

            if (!m_2.c(this.oldSubscribedSku, request.oldSubscribedSku)) {
                return false;
            }
        }

        return true;
    }
}
