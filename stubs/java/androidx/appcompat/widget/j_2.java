// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package androidx.appcompat.widget;

import com.google.android.gms.internal.play_billing.zzco;

/**
 * Stand-in for Play Billing's timeout action of a background billing query (the shrinker merged it
 * under appcompat's j_2): when the query times out, its listener hears the timeout result. Kind 15
 * is the owned-purchases query; kind 20 the billing-config query, whose listener only checks it.
 */
public final class j_2 implements Runnable {
    public final yh.b_2 client;
    public final Object listener;
    public final int kind;

    public j_2(yh.b_2 client, Object listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        yh.h_2 result = yh.e0_2.j;
        client.x(24, kind == 15 ? 9 : 13, result);
        if (kind == 15 && listener instanceof yh.s_2.Purchases) {
            ((yh.s_2.Purchases) listener).c(result, zzco.zzl());
        }
    }
}
