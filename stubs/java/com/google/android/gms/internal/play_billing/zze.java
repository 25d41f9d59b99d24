// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

/** Stand-in for Play Billing's logger. */
public final class zze {
    private zze() {
    }

    /** The billing result an Intent from the store carries; with no store here, an error. */
    public static yh.h_2 zzf(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            zzl(tag, "Got null intent!");
            return new yh.h_2(6, "An internal error occurred.");
        }
        return new yh.h_2(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE"));
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
