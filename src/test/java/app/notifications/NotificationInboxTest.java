package app.notifications;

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

import com.bellador.app.model.api.response.notification.NotificationsResponse;
import com.bellador.app.model.api.response.notification.UnNoticedNoticiationCount;

import java.util.ArrayList;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * J30, notification inbox: the badge count and the list through ApiService against the backend
 * stand-in (behind the secrets gate, the token goes in the ASPXAUTH header as the app sends it).
 * Both belong to a member: without a session the server refuses them.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {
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
    public void memberSeesBadgeCountAndInboxOnlyWhenLoggedIn() throws Exception {
        Response<UnNoticedNoticiationCount> anonymous = api.getUnnoticedNotificationCount(0).execute();
        assertFalse(anonymous.isSuccessful());
        assertEquals(401, anonymous.code());

        logIn("inbox@example.org");
        Response<UnNoticedNoticiationCount> count = api.getUnnoticedNotificationCount(0).execute();
        assertTrue(count.isSuccessful());
        assertEquals(0, count.body().getUnnoticedNotificationsCount());

        Response<ArrayList<NotificationsResponse>> inbox = api.getNotifications().execute();
        assertTrue(inbox.isSuccessful());
        assertTrue(inbox.body().isEmpty());
    }
}
