package app.ui.groupedevents;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.response.grouped_events.GetGroupedEventActiveStatusResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * J43, grouped events: ApiService.getActiveGroupedEventStatus against the backend stand-in, which
 * decides whether the home screen shows the grouped-events button; none is active in the seed.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupedEventsStatusTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void noGroupedEventIsActive() throws Exception {
        session.logIn("events-group@example.org");
        Response<GetGroupedEventActiveStatusResponse> status = session.api.getActiveGroupedEventStatus().execute();
        assertTrue(status.isSuccessful());
        assertFalse(status.body().isActive());
    }
}
