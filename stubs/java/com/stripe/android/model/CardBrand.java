package com.stripe.android.model;

import java.util.Locale;

/**
 * Stand-in for Stripe Android SDK's CardBrand (the SDK is not served): the card networks by the
 * brand code that the backend stores for a saved card. Unknown stands for any other code; the
 * known brands share one plain card icon from the platform.
 */
public enum CardBrand {
    Visa("visa"),
    MasterCard("mastercard"),
    AmericanExpress("amex"),
    Discover("discover"),
    JCB("jcb"),
    DinersClub("diners"),
    UnionPay("unionpay"),
    Unknown("unknown");

    public static final Companion Companion = new Companion();

    public final String code;

    CardBrand(String code) {
        this.code = code;
    }

    public int getIcon() {
        return this == Unknown ? 0 : android.R.drawable.ic_secure;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The brand whose code matches, ignoring case; Unknown when none does. */
        public CardBrand fromCode(String code) {
            if (code != null) {
                String wanted = code.trim().toLowerCase(Locale.ROOT);
                for (CardBrand brand : values()) {
                    if (brand.code.equals(wanted)) {
                        return brand;
                    }
                }
            }
            return Unknown;
        }
    }
}
