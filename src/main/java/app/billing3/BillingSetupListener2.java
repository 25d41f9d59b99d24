/*
 * Receives the result of a connection attempt started by BillingManager.startConnection. On
 * response code 0 it queries the subscriptions and subscriptionsUpdate features and sets the
 * manager's flag for each that answers code 0. Every queued listener is then told whether setup
 * succeeded, on failure too, and the queue is emptied afterwards.
 */
package app.billing3;

import app.callback2.SelectionListener;

import java.util.ArrayList;

public final class BillingSetupListener2 implements com.android.billingclient.api.BillingClientStateListener {
    public final BillingManager manager;

    public BillingSetupListener2(BillingManager billingManager) {
        this.manager = billingManager;
    }

    public final void onSetupFinished(yh.h_2 billingResult) {
        tw.m_2.i(billingResult, "billingResult");
        int i = billingResult.a;
        BillingManager billingManager = this.manager;
        if (i == 0) {
            yh.b_2 billingClient = billingManager.getBillingClient();
            yh.h_2 h = billingClient.b("subscriptions");
            tw.m_2.h(h, "billingClient.isFeatureSupported(ITEM_TYPE_SUBS)");
            if (h.a == 0) {
                billingManager.subscriptionsSupported = true;
            }
            yh.b_2 billingClient2 = billingManager.getBillingClient();
            yh.h_2 h2 = billingClient2.b("subscriptionsUpdate");
            tw.m_2.h(h2, "billingClient.isFeatureS\u2026ed(ITEM_TYPE_SUBS_UPDATE)");
            if (h2.a == 0) {
                billingManager.subscriptionsUpdateSupported = true;
            }
        }
        for (SelectionListener listener : (ArrayList<SelectionListener>) billingManager.pendingCallbacks) {
            listener.onSelectionChanged(billingResult.a == 0, billingResult);
        }
        billingManager.pendingCallbacks.clear();
    }
}
