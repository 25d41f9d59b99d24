package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.network.ApiFactory;
import app.network.ApiService;
import app.network.StandInSession;
import app.persistence.ReaderUtils;

import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.book.action.AddRateToBookRequest;
import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.response.profile.ProfileResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * J28 profiles: a member's own profile and another member's profile by id, via ApiService at
 * ApiFactory's base-URL setting against the backend stand-in, behind the native signing gate (the
 * session token goes in the ASPXAUTH header as in ApiFlowTest); the answer reaches
 * ProfileViewModel's state through the app's retry queue and ProfileResultHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void ownProfileCountsListsAndRatingsAndOthersSeeItById() throws Exception {
        session.token = session.api.signUp(new SignupRequestModel(null, "owner@example.org", null, "secret1", null, null, "owner", null))
                .execute().body().getToken();
        assertTrue(session.api.addReadingList(new AddBookToLisRequest(102, 1002, 1)).execute().isSuccessful());
        assertTrue(session.api.rateBook(new AddRateToBookRequest(102L, 5)).execute().isSuccessful());

        ProfileResponse own = session.api.getProfile().execute().body();
        assertEquals("owner", own.getUsername());
        assertEquals(Long.valueOf(1), own.getRatingCount());
        assertEquals(Long.valueOf(0), own.getReadBookCount());
        long ownerId = own.getId();

        session.token = session.api.signUp(new SignupRequestModel(null, "visitor@example.org", null, "secret1", null, null, "visitor", null))
                .execute().body().getToken();
        assertEquals("visitor", session.api.getProfile().execute().body().getUsername());

        // The visitor opens the owner's profile: the view model's request key and result handler
        // (case 2, a profile by id) carry the answer into its state.
        ProfileViewModel model = new ProfileViewModel();
        model.userId = ownerId;
        ReaderUtils.enqueueLogRequest(session.api.getProfileById(String.valueOf(ownerId)), 10, model.getRequestKey(),
                new ProfileResultHandler(model, 2));
        long until = System.currentTimeMillis() + 10_000;
        while (!(model.uiState.getValue() instanceof ProfileLoaded) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(model.uiState.getValue()), model.uiState.getValue() instanceof ProfileLoaded);
        assertEquals("owner", model.getLoadedProfile().getUsername());
        assertEquals(Long.valueOf(1), model.getLoadedProfile().getRatingCount());

        Response<ProfileResponse> missing = session.api.getProfileById("999999").execute();
        assertEquals(404, missing.code());
    }
}
