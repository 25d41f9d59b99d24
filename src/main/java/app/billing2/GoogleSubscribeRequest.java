package app.billing2;

import a0.c_2;

import j3.n_2;

import tw.m_2;

import app.callbacks3.w0_2;

/**
 * Value type for one subscribe request. equals and hashCode both use all four fields, so equal
 * requests hash alike.
 */
public final class GoogleSubscribeRequest {
    public String productIdentifier;
    // Subscribe stage, held as an int value
    public int stage;
    public String previousGooglePurchaseToken;
    public String oldSubscribedSku;

    public String toString() {
        return c_2.s(new StringBuilder("GoogleSubscribeRequest(productIdentifier=").append(this.productIdentifier)
                .append(", subscribeStage=").append(n_2.H(this.stage)).append(", previousGooglePurchaseToken=")
                .append(this.previousGooglePurchaseToken).append(", oldSubscribedSku="), this.oldSubscribedSku, ")");
    }

    public int hashCode() {
        // productIdentifier must be non-null, or hashing throws a NullPointerException.
        int productHash = this.productIdentifier.hashCode() * 31;
        int stageHash = (w0_2.h(this.stage) + productHash) * 31;
        int tokenHash = n_2.j(this.previousGooglePurchaseToken, stageHash, 31);
        String oldSku = this.oldSubscribedSku;
        // oldSubscribedSku may be null and then adds 0.
        return tokenHash + (oldSku == null ? 0 : oldSku.hashCode());
    }

    public boolean equals(Object other) {
        // The same instance counts as equal without comparing fields.
        if (this != other) {
            if (!(other instanceof GoogleSubscribeRequest)) {
                return false;
            }

            GoogleSubscribeRequest request = (GoogleSubscribeRequest) other;
            if (!m_2.c(this.productIdentifier, request.productIdentifier)) {
                return false;
            }

            // stage is an int, so it is compared by value.
            if (this.stage != request.stage) {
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
