package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.response.notification.NotificationsResponse;
import com.bellador.app.model.api.response.notification.UnNoticedNoticiationCount;

import java.util.ArrayList;

import org.junit.Rule;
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
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void memberSeesBadgeCountAndInboxOnlyWhenLoggedIn() throws Exception {
        Response<UnNoticedNoticiationCount> anonymous = session.api.getUnnoticedNotificationCount(0).execute();
        assertFalse(anonymous.isSuccessful());
        assertEquals(401, anonymous.code());

        session.logIn("inbox@example.org");
        Response<UnNoticedNoticiationCount> count = session.api.getUnnoticedNotificationCount(0).execute();
        assertTrue(count.isSuccessful());
        assertEquals(0, count.body().getUnnoticedNotificationsCount());

        Response<ArrayList<NotificationsResponse>> inbox = session.api.getNotifications().execute();
        assertTrue(inbox.isSuccessful());
        assertTrue(inbox.body().isEmpty());
    }
}
