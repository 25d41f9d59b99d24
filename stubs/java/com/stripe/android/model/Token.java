// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which no registry here serves.
package com.stripe.android.model;

import com.stripe.android.core.model.StripeModel;

/** A card token as Stripe hands it back; the stand-in never makes one, as no card is tokenized. */
public final class Token implements StripeModel {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
