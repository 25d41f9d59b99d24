package app.main.tasks;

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

import java.util.ArrayList;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * J32, server-driven client events: ApiService.getClientEvents against the backend stand-in, a
 * member's list (empty for a new member), refused without a session.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientEventsTest {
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
    public void newMemberHasNoPendingClientEvents() throws Exception {
        assertEquals(401, api.getClientEvents().execute().code());

        logIn("events@example.org");
        Response<? extends ArrayList<?>> events = api.getClientEvents().execute();
        assertTrue(events.isSuccessful());
        assertTrue(events.body().isEmpty());
    }
}
