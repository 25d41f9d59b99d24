package com.stripe.android.model;

/**
 * Stand-in for Stripe Android SDK's CardParams (the SDK is not served): the card details a card
 * form hands to tokenization. Holds the values only; nothing is sent anywhere.
 */
public final class CardParams {
    public final String number;
    public final int expMonth;
    public final int expYear;
    public final String cvc;

    public CardParams(String number, int expMonth, int expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }
}
