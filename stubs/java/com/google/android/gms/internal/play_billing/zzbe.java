// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's precondition helper. */
public final class zzbe {
    private zzbe() {
    }

    public static Object zzc(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
