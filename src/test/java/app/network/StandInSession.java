package app.network;

import backend.StandInBackend;

import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;

import org.junit.rules.ExternalResource;

import static org.junit.Assert.assertNotNull;

/**
 * A test's session with the backend stand-in: starts it on a free port, points the app's base-URL setting at it,
 * gives the app's ApiService client (StandInApi) carrying the member's token once one is set, and stops it after.
 */
public final class StandInSession extends ExternalResource {
    public StandInBackend backend;
    public ApiService api;
    public String token;

    @Override
    protected void before() throws Exception {
        backend = StandInBackend.start(0);
        System.setProperty("bellador.api.baseUrl", backend.baseUrl());
        api = StandInApi.create(() -> token);
    }

    @Override
    protected void after() {
        System.clearProperty("bellador.api.baseUrl");
        ApiFactory.defaultApi = null;
        backend.stop();
    }

    /** Signs a reader up and logs in with the app's own requests; the calls after it carry the session token. */
    public void logIn(String email) throws Exception {
        api.signUp(new SignupRequestModel(null, email, null, "secret1", null, null, "reader", null)).execute();
        token = api.loginWithEmail(new LoginEmailRequest(email, "secret1")).execute().body().getToken();
        assertNotNull(token);
    }
}
