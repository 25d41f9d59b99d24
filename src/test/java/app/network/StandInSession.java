package app.network;

import app.account.UserSessionManager;
import backend.StandInBackend;

import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.common.MemberPreference;
import com.bellador.app.model.api.response.auth.LoginResponse;

import app.network.call.ApiResponse2;
import auth.AuthPromise;
import retrofit2.Response;
import social.SocialAuthModule;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import static org.junit.Assert.assertNotNull;

/**
 * A test's session with the backend stand-in: starts it on a free port, points the app's base-URL setting at it,
 * gives the app's ApiService client (StandInApi) carrying the member's token once one is set, and stops it after.
 * The test starts where the app stands once past its native secrets gate (PastTheGate): the app's clients are that
 * client, and what MainApplication sets up after the gate, the member's unkeyed stores and a device's WorkManager and
 * network are in place.
 */
public final class StandInSession extends ExternalResource {
    public StandInBackend backend;
    public ApiService api;
    public String token;
    /** Whether the test starts past the secrets gate (PastTheGate); the start command's session does not. */
    private final boolean pastTheGate;

    /** A test's session: the stand-in, and the app as it stands past its secrets gate. */
    public StandInSession() {
        this(true);
    }

    /** The start command's session: the stand-in only; the app meets its gates as it starts. */
    public static StandInSession gateShut() {
        return new StandInSession(false);
    }

    private StandInSession(boolean pastTheGate) {
        this.pastTheGate = pastTheGate;
    }

    @Override
    protected void before() throws Exception {
        backend = StandInBackend.start(0);
        System.setProperty("bellador.api.baseUrl", backend.baseUrl());
        // The country lookup's hosts (the edit profile's and the help form's), which the stand-in answers too.
        System.setProperty("bellador.apps.baseUrl", backend.baseUrl());
        System.setProperty("bellador.appHost.baseUrl", backend.baseUrl());
        api = StandInApi.create(() -> token != null ? token
                : UserSessionManager.instance.currentUser != null ? UserSessionManager.instance.currentUser.getToken() : null);
        if (pastTheGate) PastTheGate.setUp(api);
    }

    @Override
    protected void after() {
        // The app's background coroutines that the test started end (the main looper running) while the member's
        // stores are still in place: a block evaluation the screens start reads the signed-in member, and after
        // tearDown it read the preferences with no store in place and met the secrets gate, failing the next test.
        // Likewise the app's calls end while the stand-in runs: an answer that came after it stopped failed into the
        // next test's start.
        if (pastTheGate) settle();
        System.clearProperty("bellador.api.baseUrl");
        System.clearProperty("bellador.apps.baseUrl");
        System.clearProperty("bellador.appHost.baseUrl");
        try {
            if (pastTheGate) PastTheGate.tearDown();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        backend.stop();
    }

    /** Signs a reader up and logs in with the app's own requests; the calls after it carry the session token. */
    public void logIn(String email) throws Exception {
        api.signUp(new SignupRequestModel(null, email, null, "secret1", null, null, "reader", null)).execute();
        token = api.loginWithEmail(new LoginEmailRequest(email, "secret1")).execute().body().getToken();
        assertNotNull(token);
    }

    /**
     * Logs in as logIn does and signs the member in for the app as its login does (SocialAuthModule stores the member
     * of the token and loads its profile, with its id), the member's stores open.
     */
    public void signIn(String email) throws Exception {
        logIn(email);
        // The member's stores are open before the login's own work (the profile load starts syncs that write them).
        PastTheGate.openMemberStores(api.getSampleProfile().execute().body().getId());
        LoginResponse login = new LoginResponse();
        login.setToken(token);
        Object[] outcome = new Object[1];
        new SocialAuthModule().onLoginSuccess(new AuthPromise() {
            @Override
            public void success(Object result) {
                outcome[0] = result;
            }

            @Override
            public void reject(String errorCode, String errorMessage, Throwable error) {
                outcome[0] = new AssertionError(errorMessage, error);
            }
        }, new ApiResponse2<>(Response.success(login)), null, false);
        until(() -> outcome[0] != null);
        if (outcome[0] instanceof AssertionError) throw (AssertionError) outcome[0];
        assertNotNull(UserSessionManager.instance.loadUser().getId());
    }

    /**
     * Whether a coroutine of the app is queued or runs on its background threads (Dispatchers.Default and IO, one
     * pool): the pool's own count of its busy workers, queued tasks and running IO tasks.
     */
    private static boolean appWorkRuns() {
        String pool = ((kotlinx.coroutines.ExecutorCoroutineDispatcher) kotlinx.coroutines.Dispatchers.getDefault())
                .getExecutor().toString();
        return !pool.matches(".*CPU = 0, blocking = 0, .*queues = \\[], global CPU queue size = 0, "
                + "global blocking queue size = 0, .*blocking tasks = 0, CPUs acquired = 0}].*");
    }

    /** Runs the main looper until the app's calls and background coroutines have ended: the screens have loaded. */
    public static void settle() {
        until(() -> !appWorkRuns() && !StandInApi.callsRun());
    }

    /** Runs the main looper, as a device does, until done holds (twenty seconds at most: a loaded machine of two cores). */
    public static void until(BooleanSupplier done) {
        PastTheGate.until(done, Duration.ofSeconds(20));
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
