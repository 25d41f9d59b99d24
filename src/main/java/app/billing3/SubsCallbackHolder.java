package app.billing3;

import androidx.annotation.NonNull;

import app.checkout.SubscriptionPricesRequest;

/**
 * Holds the prices request passed along with a product details query.
 */
public final class SubsCallbackHolder {

    /**
     * Only stores the prices request; nothing in this class invokes it.
     */
    public final SubscriptionPricesRequest callback;

    public SubsCallbackHolder(@NonNull SubscriptionPricesRequest callback) {
        this.callback = callback;
    }

}
