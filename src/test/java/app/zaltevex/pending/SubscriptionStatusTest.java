package app.zaltevex.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.response.subscribe.SubDetailsMini;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * J36, manage subscription: ApiService.getSubscriptionDetailsMinified against the backend
 * stand-in. No payment is taken here, so a member reads as not subscribed (status 0); the
 * details belong to a member and are refused without a session.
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
}
