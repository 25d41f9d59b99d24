/*
 * Callback for when a SubscriptionPackage is chosen; it receives the selected package.
 */
package app.payment.option;

import com.bellador.app.model.common.subs.SubscriptionPackage;

public interface SubscriptionPackageListener {
    void onPackageSelected(SubscriptionPackage pkg);
}
