// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's get-billing-config task. The stand-in store keeps no billing config,
 * so the task records the unsupported result and its listener hears nothing more.
 */
public final class r_2 implements Callable<Object> {
    private final b_2 client;
    public final Object listener;

    public r_2(b_2 client, Object listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.x(32, 13, new h_2(-2, "Current client doesn't support get billing config."));
        return null;
    }
}
