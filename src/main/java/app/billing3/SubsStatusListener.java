package app.billing3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback2.SelectionListener;
import kotlin.jvm.functions.Function2;
import app.logging.AppLogger;
import app.purchase.TokenLoginHandler;

/**
 * Checks whether the user has an active subscription.
 *
 * <p>On setup finished: queries purchases and returns the active purchase token + order ID,
 * or (null, null) if setup failed / no active subscription found.
 */
public final class SubsStatusListener implements SelectionListener {

    public final Function2 callback;
    public final BillingManager manager;

    public SubsStatusListener(@NonNull TokenLoginHandler callback, @NonNull BillingManager manager) {
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public void onSelectionChanged(boolean isSelected, @Nullable yh.h_2 billingResult) {
        // A failed setup reports (null, null), just like "no active subscription", so callers
        // cannot tell the two apart.
        if (!isSelected) {
            callback.invoke(null, null);
            return;
        }

        AppLogger.INSTANCE.log("doesUserHaveActiveSubs onIabSetupFinished  ");
        // The same callback is handed on, so ActiveSubsChecker delivers the answer when setup
        // succeeds.
        ActiveSubsChecker purchasesCallback = new ActiveSubsChecker(callback);
        manager.queryPurchases(purchasesCallback);
    }
}
