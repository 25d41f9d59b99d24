package app.contest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.response.contest.ContestDetails;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * J42, contests: ApiService.getActiveContests against the backend stand-in answers in the
 * "result" envelope that ContestFragment reads; no contest runs in the seed.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveContestsTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void activeContestsComeInTheResultEnvelope() throws Exception {
        session.logIn("contest@example.org");
        Response<ApiResponse<ArrayList<ContestDetails>>> contests = session.api.getActiveContests().execute();
        assertTrue(contests.isSuccessful());
        assertNotNull(contests.body().result);
        assertTrue(contests.body().result.isEmpty());
    }
}
