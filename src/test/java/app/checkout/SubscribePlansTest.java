package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.billing3.BillingManager;
import app.billing3.ProductQueryListener;
import app.deeplink.SubscriptionPricesHandler;
import app.network.StandInSession;
import app.payment.SubscriptionFlow;
import app.persistence.ReaderUtils;

import billingprovider.BillingProvider;

import com.bellador.app.model.api.response.subscribe.ProductsListResponse;
import com.bellador.app.model.api.response.subscribe.SubProduct;
import com.bellador.app.model.common.subs.SubscriptionPackage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * J34, the subscribe screen's plans: the product list (getProducts) gives the plan tiers (buildPlanTier), and the
 * screen asks the store for their prices (ProductQueryListener, as CheckoutHandler does). The billing stand-in lists
 * no products, so SubscriptionPricesRequest falls back to the backend's prices through ApiFactory's own client, which
 * stops at the native signing library (the gate stays): no plans. The same prices call and handler
 * (getStripePrices, SubscriptionPricesHandler) on the test's client load the stand-in's plans into the view model,
 * longest first, with the yearly plan chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribePlansTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void dropState() {
        BillingManager.instance = null;
        SubscriptionFlow.selectedPackage = null;
    }

    @Test
    public void screenListsTheStandInsPlans() throws Exception {
        ProductsListResponse products = session.api.getProducts().execute().body();
        ArrayList<InitialPackage> tiers = new ArrayList<>();
        for (SubProduct product : products.getNonTrialedProducts()) {
            tiers.add(SubscriptionViewModel.Companion.buildPlanTier(null, product.getProductId(), false));
        }
        SubscriptionViewModel model = new SubscriptionViewModel();

        BillingManager manager = BillingProvider.getBillingManager();
        manager.startConnection(new ProductQueryListener(manager, new SubscriptionPricesRequest(model, tiers, false, false), tiers));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.isRefreshing());
        assertNull(model.getPackagesLiveData().getValue());

        ReaderUtils.enqueueLogRequest(session.api.getSubscriptionPrices(model.getSelectedIndex()), 7, "get_subscription_prices",
                new SubscriptionPricesHandler(model, tiers, false, false));
        for (int i = 0; i < 100 && model.getPackagesLiveData().getValue() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        List<SubscriptionPackage> shown = model.getPackagesLiveData().getValue();
        List<String> plans = new ArrayList<>();
        for (SubscriptionPackage p : shown) plans.add(p.getIdentifier() + " " + p.getMonths() + " " + p.getPriceInMacros());
        assertEquals(List.of("com.bellador.premium_annual.notrial 12 95.99", "com.bellador.premium_semi_annual.notrial 6 54.99",
                "com.bellador.premium.notrial 1 9.99"), plans);
        assertEquals("com.bellador.premium_annual.notrial", SubscriptionFlow.selectedPackage.getIdentifier());
        assertEquals("USD", model.getUserCurrency());
    }
}
