package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ErrorInfo;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.book.action.AddRateToBookRequest;
import com.bellador.app.model.api.response.GeneralAppConfiguration;
import com.bellador.app.model.api.response.auth.LoginResponse;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.main_page.BookLisItemResponse;

import com.google.gson.Gson;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * The app's API path against the backend stand-in: ApiService with ApiFactory's base-URL setting
 * and converters. ApiFactory's own clients sign every request with the native secrets library,
 * which cannot load here (a gate that stays in force), so the flow test starts behind that
 * interceptor and passes the session token the way it does, in the ASPXAUTH header.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiFlowTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void signsUpLogsInAndFetchesHomeContent() throws Exception {
        Response<LoginResponse> signUp = session.api.signUp(new SignupRequestModel(null, "reader@example.org", null, "secret1", null, null, "reader", null)).execute();
        assertTrue(signUp.isSuccessful());
        assertTrue(signUp.body().isSignUp());

        Response<LoginResponse> login = session.api.loginWithEmail(new LoginEmailRequest("reader@example.org", "secret1")).execute();
        assertTrue(login.isSuccessful());
        assertFalse(login.body().isSignUp());
        session.token = login.body().getToken();
        assertNotNull(session.token);

        GeneralAppConfiguration config = session.api.getGeneralConfiguration().execute().body();
        assertEquals(10, config.getReader().getSessionConfigs().getMin_seconds_per_100_words());

        ArrayList<BookLisItemResponse> home = session.api.getBooksLists(2, false).execute().body();
        assertEquals("New this week", home.get(0).title);
        assertEquals(2, home.get(0).books.size());
        assertEquals(4, home.get(0).totalBooksCount);
        long bookId = home.get(0).books.get(0).getBookId();

        // A review and a rating written with the token show on the book's details.
        assertTrue(session.api.rateBook(new AddRateToBookRequest(bookId, 4)).execute().isSuccessful());
        BookInfoResponse info = session.api.getBookInfo(new BookSampleInfoBody(String.valueOf(bookId))).execute().body();
        assertEquals(home.get(0).books.get(0).getTitle(), info.getTitle());
        assertEquals(4.0, info.getMemberRating(), 0.0);
    }

    @Test
    public void wrongPasswordComesBackAsTheServersError() throws Exception {
        session.api.signUp(new SignupRequestModel(null, "second@example.org", null, "secret1", null, null, "second", null)).execute();

        Response<LoginResponse> login = session.api.loginWithEmail(new LoginEmailRequest("second@example.org", "wrong-password")).execute();

        assertFalse(login.isSuccessful());
        assertEquals(400, login.code());
        ErrorInfo info = new Gson().fromJson(login.errorBody().string(), ErrorInfo.class);
        BelladorApiException shown = new BelladorApiException(info);
        assertEquals("The email or the password is incorrect.", shown.getLocalizedMessage());
        assertEquals(6, shown.getFirstError());
    }

    @Test
    public void appClientDoesNotReachTheBackendWithoutTheSigningLibrary() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            ApiFactory.INSTANCE.createApi(context, true).getGeneralConfiguration().execute();
            fail("a request went out without the native signing library");
        } catch (Throwable expected) {
            // The app's own client stops in its headers interceptor, before any answer (the signing headers need the
            // secrets library; under the test rule, the device's headers it reads first are missing here already).
            assertFalse(expected instanceof AssertionError);
        }
    }
}
