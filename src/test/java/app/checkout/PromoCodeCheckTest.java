package app.checkout;

import static org.junit.Assert.assertTrue;

import app.text2.ErrorState;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * J35, promo codes: the subscription screen's PromoCodeFetcher checks a code through the app's
 * signed API client. Without the native signing library (the gate) no code is applied: the screen
 * gets an error, never a discount.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeCheckTest {
    @Test
    public void promoCodeIsNotAppliedBehindTheGate() throws Exception {
        SubscriptionViewModel model = new SubscriptionViewModel();
        PromoCodeFetcher fetcher = new PromoCodeFetcher(model, "SPRING", null);
        kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> fetcher.fetch(model, "SPRING", continuation));
        ShadowLooper.idleMainLooper();

        Object outcome = model.getPurchaseLiveData().getValue();
        assertTrue(String.valueOf(outcome), outcome instanceof ErrorState);
        String message = ((ErrorState) outcome).message;
        assertTrue(message, message != null && message.contains("ecrets"));
    }
}
