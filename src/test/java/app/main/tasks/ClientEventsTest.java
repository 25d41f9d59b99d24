package app.main.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.StandInSession;

import com.bellador.app.ui.activities.main_content.MainTabbedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Server-driven client events: a new member has the server's sign-up event pending; the main screen fetches
 * the member's events as it starts, hands each to its analytics channel (ClientEventDispatcher) and acknowledges
 * it through the persistent request queue, after which none is pending.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientEventsTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void theMainScreenPassesOnAndAcknowledgesTheMembersEvents() throws Exception {
        session.signIn("events@example.org");
        assertEquals(1, session.api.getClientEvents().execute().body().size());

        ActivityController<MainTabbedActivity> controller = Robolectric.buildActivity(MainTabbedActivity.class).setup();
        StandInSession.until(() -> {
            try {
                return session.api.getClientEvents().execute().body().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(session.api.getClientEvents().execute().body().isEmpty());
        controller.pause().stop().destroy();
    }
}
