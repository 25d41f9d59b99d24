package app.zaltevex.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.network.ApiService;
import app.network.StandInSession;
import app.ui.subscribe.SubscriptionStatusBuilder;

import com.bellador.app.model.api.response.subscribe.DeferPaymentRequest;
import com.bellador.app.model.api.response.subscribe.SubDetailsMini;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import retrofit2.Call;
import retrofit2.Response;

/**
 * J36, manage subscription: ApiService.getSubscriptionDetailsMinified against the backend
 * stand-in. No payment is taken here, so a member reads as not subscribed (status 0); the
 * details belong to a member and are refused without a session. For a member the test marked subscribed (on Stripe),
 * MySubscriptionFragment, opened in a plain activity, asks through ApiFactory's own client, which stops at the native
 * signing library (the gate stays); the same details request on the test's client, handed to the screen's
 * SubscriptionCallback, is kept by the screen, which then stops at the member's secure preferences before its footer:
 * the details it keeps, and the status line its builder makes of them, read "active", then the pause date after
 * pauseStripePayment, then "cancelled" after cancelStripeSubscription.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionStatusTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void memberWithoutPaymentIsNotSubscribed() throws Exception {
        assertEquals(401, session.api.getSubscriptionDetailsMinified().execute().code());

        session.logIn("plan@example.org");
        Response<SubDetailsMini> details = session.api.getSubscriptionDetailsMinified().execute();
        assertTrue(details.isSuccessful());
        assertEquals(0, details.body().getSubscriptionStatus());
    }

    /**
     * Hands the screen's details request, on the test's client, to its SubscriptionCallback: the screen keeps the
     * details, then stops at the member's secure preferences (UserSessionManager.updateSubscription), a gate that stays.
     */
    private static SubscriptionDetailsResponse held(MySubscriptionFragment screen, ApiService api) throws Exception {
        Call<SubscriptionDetailsResponse> call = api.getMySubscription();
        retrofit2.Response<SubscriptionDetailsResponse> answer = call.execute();
        try {
            ((retrofit2.Callback<SubscriptionDetailsResponse>) new SubscriptionCallback(screen, 0)).onResponse(call, answer);
            fail("the screen passed the secure preferences");
        } catch (NoClassDefFoundError gate) {
            assertTrue(gate.getMessage(), gate.getMessage().contains("Secrets"));
        }
        return screen.getSubscriptionDetails();
    }

    /** The status line the screen's footer shows for these details (SubscriptionCallback's own builder). */
    private static String statusLine(MySubscriptionFragment screen, SubscriptionDetailsResponse details) {
        return SubscriptionStatusBuilder.buildStatusText(screen.requireContext(), details.getSubscriptionStatus(), 16, details).toString();
    }

    @Test
    public void pauseAndCancelChangeTheManageScreensState() throws Exception {
        session.logIn("kept@example.org");
        session.backend.setSubscription("kept@example.org", 2, SubscriptionDetailsResponse.Companion.getSTRIPE(), "com.bellador.premium.notrial");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MySubscriptionFragment screen = MySubscriptionFragment.newInstance(false, null, false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSubscriptionDetails());

        SubscriptionDetailsResponse active = held(screen, session.api);
        assertEquals(2, active.getSubscriptionStatus());
        assertNull(active.getPauseDate());
        String activeLine = statusLine(screen, active);
        assertTrue(activeLine, activeLine.contains("\u0641\u0651\u0639\u0627\u0644") && !activeLine.contains("\u0645\u0624\u0642\u062a\u0627\u064b"));

        assertTrue(session.api.isEligableForPause().execute().body().isEligibleForPausing());
        assertEquals(200, session.api.pauseStripePayment(new DeferPaymentRequest(2)).execute().code());
        SubscriptionDetailsResponse paused = held(screen, session.api);
        assertEquals(2, paused.getSubscriptionStatus());
        assertEquals(active.getExpiryDate(), paused.getPauseDate());
        String pausedLine = statusLine(screen, paused);
        assertTrue(pausedLine, pausedLine.contains("\u0645\u0624\u0642\u062a\u0627\u064b"));

        assertEquals(200, session.api.cancelStripeSubscription().execute().code());
        SubscriptionDetailsResponse cancelled = held(screen, session.api);
        assertEquals(6, cancelled.getSubscriptionStatus());
        String cancelledLine = statusLine(screen, cancelled);
        assertTrue(cancelledLine, cancelledLine.contains("\u0645\u0644\u063a\u064a"));
    }
}
