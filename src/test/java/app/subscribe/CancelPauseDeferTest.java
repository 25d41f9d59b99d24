package app.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ErrorInfo;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.api.response.subscribe.DeferPaymentRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * J37, cancel / pause / defer: the checks YouWillMissFragment starts with (isDeviceEligibleForDefer, then
 * isEligableForPause), SubscriptionFlow's cancel requests and the defer requests of the pause and offer screens
 * (PauseSubscriptionBinding, SubscriptionOfferBinding), through ApiService against the
 * backend stand-in. The subscription gate stays in force: no payment is taken here, so the member is not subscribed,
 * is offered neither pause nor defer, and every change to a subscription is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelPauseDeferTest {
    @Rule
    public final StandInSession session = new StandInSession();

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
}
