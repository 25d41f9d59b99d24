package app.billing3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.billing5.HandlePopup;

import billingprovider.BillingProvider;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Subscribe with Google Play: the app's BillingManager (as BillingProvider hands it out) on the
 * billing stand-in, which answers unpaid. Setup succeeds and subscriptions are supported, but the
 * store holds no purchase, so the owned-purchases query that the start-up check runs finds none. A purchase the
 * test puts in the store that is still unpaid (pending) is no running subscription for the app's ActiveSubsChecker;
 * paid, it is.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingUnpaidTest {
    @After
    public void dropManager() {
        BillingManager.instance = null;
        yh.b_2.setTestPurchase(null);
    }

    /** The app's check for a running Play subscription (ActiveSubsChecker on the owned purchases): token and order id. */
    private static List<String> activeSubscription(BillingManager manager) throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        List<String> found = new ArrayList<>();
        manager.queryPurchases(new ActiveSubsChecker((token, orderId) -> {
            found.add((String) token);
            found.add((String) orderId);
            answered.countDown();
            return kotlin.Unit.INSTANCE;
        }));
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        return found;
    }

    @Test
    public void unpaidPurchaseIsNoSubscription() throws Exception {
        BillingManager manager = BillingProvider.getBillingManager();
        manager.startConnection((ok, result) -> { });
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The store holds a purchase still waiting for its payment (Play's pending state 4): no subscription.
        yh.b_2.setTestPurchase(new Purchase("{\"productId\": \"com.bellador.premium.notrial\", \"purchaseToken\": \"tok-1\","
                + " \"orderId\": \"GPA.1\", \"purchaseState\": 4}", ""));
        assertEquals(Arrays.asList(null, null), activeSubscription(manager));

        // Once paid and acknowledged, the same purchase is the running subscription.
        yh.b_2.setTestPurchase(new Purchase("{\"productId\": \"com.bellador.premium.notrial\", \"purchaseToken\": \"tok-1\","
                + " \"orderId\": \"GPA.1\", \"purchaseState\": 0, \"acknowledged\": true}", ""));
        assertEquals(List.of("tok-1", "GPA.1"), activeSubscription(manager));
    }

    @Test
    public void connectsButFindsNoPurchase() throws Exception {
        BillingManager manager = BillingProvider.getBillingManager();
        List<Boolean> setup = new ArrayList<>();
        manager.startConnection((ok, result) -> setup.add(ok));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), setup);
        assertTrue(manager.subscriptionsSupported);

        CountDownLatch answered = new CountDownLatch(1);
        HandlePopup[] result = new HandlePopup[1];
        HashMap<?, ?>[] owned = new HashMap<?, ?>[1];
        manager.queryPurchases((popup, map) -> {
            result[0] = popup;
            owned[0] = map;
            answered.countDown();
        });
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertEquals(0, result[0].responseCode);
        assertTrue(owned[0].isEmpty());
    }
}
