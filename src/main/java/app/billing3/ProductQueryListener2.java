/*
 * Carries the arguments of a pending purchase until a product query answers through b, then starts
 * the billing flow or reports a failure. A non-empty result has its first entry wrapped in
 * ProductPlans. That entry is passed to owner.launchBillingFlow with the captured upgrade flag,
 * activity, product id and old purchase token. An empty result sends error code 5002 with a
 * Sub_UnIdentifiedServerError to the purchase handler's listener.
 */
package app.billing3;

import android.app.Activity;

import com.bellador.app.view_model.util.subs.errors.Sub_UnIdentifiedServerError;

import java.util.List;

public final class ProductQueryListener2 implements yh.o_2 {
    public final BillingManager owner;
    public final boolean isUpgrade;
    public final Activity activity;
    public final String productId;
    public final String oldProductPurchaseToken;
    public final PurchaseHandler purchaseListener;

    public ProductQueryListener2(BillingManager owner, boolean isUpgrade,
                                 Activity activity, String productId,
                                 String oldProductPurchaseToken,
                                 PurchaseHandler purchaseListener) {
        this.owner = owner;
        this.isUpgrade = isUpgrade;
        this.activity = activity;
        this.productId = productId;
        this.oldProductPurchaseToken = oldProductPurchaseToken;
        this.purchaseListener = purchaseListener;
    }

    @Override
    public final void b(yh.h_2 billingResult, List productList) {
        if (!productList.isEmpty()) {
            // Only the first product in the list is used; any further entries are ignored.
            ProductPlans productPlans = new ProductPlans((yh.n_2) productList.get(0));
            // retryCount is read from the owner when the answer arrives, not when this listener
            // was built, so any change made in between is used.
            owner.launchBillingFlow(isUpgrade, activity, productPlans, productId, oldProductPurchaseToken, owner.retryCount);
        } else {
            Sub_UnIdentifiedServerError error = new Sub_UnIdentifiedServerError("حدث خطأ في الشبكة. نرجو منك التحقق من اتصالك بالإنترنت. ");
            purchaseListener.listener.onSubscribeError(5002, error, "حدث خطأ في الشبكة. نرجو منك التحقق من اتصالك بالإنترنت. ");
        }
    }
}
