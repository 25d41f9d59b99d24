/*
 * Reacts to a billing connection result in one of two ways, chosen by mode. Mode 0 starts a
 * purchases query with a new AppInitializer, but only when the connection succeeded. Any other
 * mode ignores the flag and the result, and checks the shared billing client instead. On a
 * connected client that has the u flag set, it schedules a task with a 30-second timeout. Each
 * refusal is recorded through client.x and handed to CallbackRouter.requireBillingResult.
 */
package app.billing3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing5.BillingResultCodes;
import app.bridge.CallbackRouter;
import app.callback2.SelectionListener;
import app.logging.AppLogger;
import app.startup.AppInitializer;

import com.google.android.gms.internal.play_billing.zze;

/**
 * Handles the result of a billing client connection.
 *
 * <p>mode 0 → on setup finished: queries existing purchases.
 * <p>any other mode → requests the billing config, reporting a failure result when it cannot be requested.
 */
public final class BillingSetupListener implements SelectionListener {

    /**
     * Only 0 is singled out, so 1, 2 or any other value all take the default branch.
     */
    public final int mode;
    public final BillingManager manager;

    public BillingSetupListener(@NonNull BillingManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void onSelectionChanged(boolean isSelected, @Nullable yh.h_2 billingResult) {
        switch (mode) {
            case 0: // onSetupFinished
                // A failed setup in mode 0 does nothing at all: no query and no callback.
                if (isSelected) {
                    AppLogger.INSTANCE.log("onIabSetupFinished");
                    manager.queryPurchases(new AppInitializer());
                }
                break;

            default:
                yh.b_2 client = manager.getBillingClient();
                // One router instance goes to both the scheduled task and the timeout handler, so
                // both work on the same object.
                CallbackRouter initialData = new CallbackRouter(5);
                // The connection is checked before the u flag, so a disconnected client reports
                // SERVICE_DISCONNECTED even when u is also false.
                if (!client.c()) {
                    zze.zzl("BillingClient", "Service disconnected.");
                    yh.h_2 result = BillingResultCodes.SERVICE_DISCONNECTED;
                    client.x(2, 13, result);
                    CallbackRouter.requireBillingResult(result);
                } else if (!client.u) {
                    zze.zzl("BillingClient", "Current client doesn't support get billing config.");
                    yh.h_2 result = BillingResultCodes.BILLING_CONFIG_UNSUPPORTED;
                    client.x(32, 13, result);
                    CallbackRouter.requireBillingResult(result);
                } else {
                    // The timeout is 30000 ms, that is 30 seconds. A null return from g is the
                    // only scheduling failure this code handles. In that case the client's h()
                    // result is reported with first argument 25.
                    Object timeoutHandle = yh.b_2.g(
                            new yh.r_2(client, initialData),
                            30000L,
                            new androidx.appcompat.widget.j_2(client, initialData, 20),
                            client.u(),
                            client.k());
                    if (timeoutHandle == null) {
                        yh.h_2 result = client.h();
                        client.x(25, 13, result);
                        CallbackRouter.requireBillingResult(result);
                    }
                }
                break;
        }
    }

}
