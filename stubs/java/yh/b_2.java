// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for Play Billing's BillingClient. There is no store here: setup succeeds, the store
 * lists no products and no purchases, and every purchase flow ends cancelled (unpaid).
 */
public final class b_2 {
    /**
     * Test-only switch: a purchase that queries then report. Only a test's own call sets it;
     * nothing in the app does.
     */
    static volatile Object testPurchase;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "billing-stand-in");
        t.setDaemon(true);
        return t;
    });

    public final Object a = new Object();
    /** Connection state: 0 disconnected, 1 connecting, 2 connected. */
    public int b;
    /** Whether the client supports the billing-config query: not in this stand-in. */
    public boolean u;
    private final Context context;
    private final Object purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public b_2(Object unused, Context context, Object purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the purchase that the stand-in store reports, or null for none. */
    public static void setTestPurchase(Object purchase) {
        testPurchase = purchase;
    }

    /** getConnectionState. */
    public int a() {
        synchronized (a) {
            return b;
        }
    }

    /** isFeatureSupported. */
    public h_2 b(String feature) {
        return c() ? e0_2.a : e0_2.i;
    }

    /** isReady. */
    public boolean c() {
        synchronized (a) {
            return b == 2;
        }
    }

    /** launchBillingFlow: there is no store to pay in, so the user's flow ends cancelled. */
    public h_2 d(Activity activity, g_2 params) {
        if (!c()) {
            return e0_2.i;
        }
        final h_2 result = e0_2.f;
        if (purchasesListener instanceof PurchasesUpdatedListener) {
            handler.post(() -> ((PurchasesUpdatedListener) purchasesListener).onPurchasesUpdated(result, null));
        }
        return result;
    }

    /** queryProductDetailsAsync: the stand-in store lists no products. */
    public void e(Object params, o_2 listener) {
        final List none = Collections.unmodifiableList(new ArrayList());
        final h_2 result = c() ? e0_2.a : e0_2.i;
        handler.post(() -> listener.b(result, none));
    }

    /** startConnection: setup always succeeds. */
    public void f(BillingClientStateListener listener) {
        synchronized (a) {
            b = 2;
        }
        handler.post(() -> listener.onSetupFinished(e0_2.a));
    }

    /** Runs task on the background executor; the timeout and its runnable are not needed here. */
    public static Future g(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        return (executor != null ? executor : EXECUTOR).submit(task);
    }

    /** The result reported when a background task could not be scheduled. */
    public h_2 h() {
        return c() ? e0_2.j : e0_2.i;
    }

    public ExecutorService k() {
        return EXECUTOR;
    }

    public Handler u() {
        return handler;
    }

    /** Logs a billing event (response, operation, result): nothing to log to here. */
    public void x(int response, int operation, h_2 result) {
    }
}
