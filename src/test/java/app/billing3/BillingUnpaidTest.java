package app.billing3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.billing5.HandlePopup;

import billingprovider.BillingProvider;

import java.util.ArrayList;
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
 * J34, subscribe with Google Play: the app's BillingManager (as BillingProvider hands it out) on the
 * billing stand-in, which answers unpaid. Setup succeeds and subscriptions are supported, but the
 * store holds no purchase, so the owned-purchases query that the start-up check runs finds none.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingUnpaidTest {
    @After
    public void dropManager() {
        BillingManager.instance = null;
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
