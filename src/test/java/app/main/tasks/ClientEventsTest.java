package app.main.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.ApiService;
import app.network.StandInSession;

import java.util.ArrayList;

import org.junit.Rule;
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
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void newMemberHasNoPendingClientEvents() throws Exception {
        assertEquals(401, session.api.getClientEvents().execute().code());

        session.logIn("events@example.org");
        Response<? extends ArrayList<?>> events = session.api.getClientEvents().execute();
        assertTrue(events.isSuccessful());
        assertTrue(events.body().isEmpty());
    }
}
