package app.network;

import app.account.UserSessionManager;
import backend.StandInBackend;

import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.common.MemberPreference;
import com.bellador.app.model.common.AppUser;

import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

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

    /** Logs in as logIn does and signs the member in for the app: its session holds the user, its default client is api. */
    public void signIn(String email) throws Exception {
        logIn(email);
        UserSessionManager.instance.saveUser(new AppUser(token), RuntimeEnvironment.getApplication());
        ApiFactory.defaultApi = api;
    }

    /** The member's preferences at the server whose keys start with prefix. */
    public List<MemberPreference> preferences(String prefix) {
        try {
            return api.getMemberPreferences(prefix).execute().body();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
