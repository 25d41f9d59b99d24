package billingprovider;

import app.billing3.BillingManager;

import com.bellador.app.MainApplication;

/**
 * Hands out the shared BillingManager, creating it on first use the way SubscribeView.setup does:
 * a store client bound to the app context, with the manager's own listener for purchase updates.
 * The store client is the billing stand-in, which answers unpaid.
 */
public final class BillingProvider {
    private BillingProvider() {
    }

    public static BillingManager getBillingManager() {
        if (BillingManager.instance == null) {
            BillingManager manager = new BillingManager();
            BillingManager.instance = manager;
            manager.billingClient = new yh.b_2(null, MainApplication.appContext, manager.stateListener);
        }
        return BillingManager.instance;
    }
}
