package app.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.account.UserSessionManager;
import app.cancel.feedback.PausePeriodFragment;
import app.parcel.CancellationReason;
import app.payment.SubscriptionFlow;

import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ErrorInfo;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.api.response.subscribe.DeferPaymentRequest;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * J37, cancel / pause / defer: the checks YouWillMissFragment starts with (isDeviceEligibleForDefer, then
 * isEligableForPause), SubscriptionFlow's cancel requests and the defer requests of the offer screen
 * (SubscriptionOfferBinding), through ApiService against the backend stand-in. The subscription gate stays in force:
 * no payment is taken here, so the member is not subscribed, is offered neither pause nor defer, and every change to a
 * subscription is refused with the server's message; a subscription the test itself sets is paused from the pause
 * screen (PausePeriodFragment, PauseSubscriptionBinding).
 */
@RunWith(RobolectricTestRunner.class)
public class CancelPauseDeferTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void signOut() {
        SubscriptionFlow.retryCount = 0;
        UserSessionManager.instance.currentUser = null;
    }

    private static String refusal(Response<?> response) throws Exception {
        assertEquals(400, response.code());
        ErrorInfo info = xr.AliasNaming.gson().fromJson(response.errorBody().string(), ErrorInfo.class);
        return new BelladorApiException(info).getLocalizedMessage();
    }

    @Test
    public void unsubscribedMemberIsOfferedNoPauseOrDeferAndCannotCancel() throws Exception {
        assertEquals(401, session.api.isDeviceEligibleForDefer().execute().code());

        session.api.signUp(new SignupRequestModel(null, "leaving@example.org", null, "secret1", null, null, "reader", null)).execute();
        session.token = session.api.loginWithEmail(new LoginEmailRequest("leaving@example.org", "secret1")).execute().body().getToken();

        assertFalse(session.api.isDeviceEligibleForDefer().execute().body().isEligibleForDefer());
        assertFalse(session.api.isEligableForPause().execute().body().isEligibleForPausing());

        String none = "There is no active subscription.";
        assertEquals(none, refusal(session.api.cancelStripeSubscription().execute()));
        assertEquals(none, refusal(session.api.cancelPlayStoreSubscription().execute()));
        assertEquals(none, refusal(session.api.deferStripePayment(new DeferPaymentRequest(2)).execute()));
        assertEquals(none, refusal(session.api.deferGooglePayment(new DeferPaymentRequest(1)).execute()));
    }

    /**
     * The pause screen's confirm pauses a Stripe subscription for the period picked (the subscription is set as a
     * finished payment sets it, by the test's own call): the server then reports a pause date.
     */
    @Test
    public void confirmOnThePauseScreenPausesTheSubscription() throws Exception {
        session.signIn("pausing@example.org");
        session.backend.setSubscription("pausing@example.org", 2, SubscriptionDetailsResponse.Companion.getSTRIPE(), "monthly");
        SubscriptionFlow.retryCount = SubscriptionDetailsResponse.Companion.getSTRIPE();
        // The screen opens over the current activity's content, whichever it is.
        WebViewActivity host = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("EXTRA_URL", "https://www.books.example/").putExtra("EXTRA_TITLE", "")).create().start().get();
        PausePeriodFragment pause = new PausePeriodFragment();
        Bundle args = new Bundle();
        args.putParcelable("cancelReasonTypeArg", CancellationReason.wantsToStopRenewal);
        pause.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pause).commitNow();
        pause.pauseOption = 2;
        shadowOf(Looper.getMainLooper()).idle();
        pause.getBi().executePendingBindings();
        pause.getBi().confrimAndNotCancel.performClick();

        long until = System.currentTimeMillis() + 10_000;
        while (session.api.getSubscriptionDetails().execute().body().getPauseDate() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(session.api.getSubscriptionDetails().execute().body().getPauseDate());
    }
}
