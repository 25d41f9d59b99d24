package app.zaltevex.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.network.ApiFactory;
import app.network.ApiService;
import app.network.StandInApi;

import backend.StandInBackend;

import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;

import com.bellador.app.model.api.response.subscribe.SubDetailsMini;


import org.junit.After;
import org.junit.Before;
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
    private StandInBackend backend;
    private String token;
    private ApiService api;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start(0);
        System.setProperty("bellador.api.baseUrl", backend.baseUrl());
        api = StandInApi.create(() -> token);
    }

    @After
    public void stopBackend() {
        System.clearProperty("bellador.api.baseUrl");
        ApiFactory.defaultApi = null;
        backend.stop();
    }

    private void logIn(String email) throws Exception {
        api.signUp(new SignupRequestModel(null, email, null, "secret1", null, null, "reader", null)).execute();
        token = api.loginWithEmail(new LoginEmailRequest(email, "secret1")).execute().body().getToken();
        assertNotNull(token);
    }

    @Test
    public void memberWithoutPaymentIsNotSubscribed() throws Exception {
        assertEquals(401, api.getSubscriptionDetailsMinified().execute().code());

        logIn("plan@example.org");
        Response<SubDetailsMini> details = api.getSubscriptionDetailsMinified().execute();
        assertTrue(details.isSuccessful());
        assertEquals(0, details.body().getSubscriptionStatus());
    }
}
