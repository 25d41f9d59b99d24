package app.bookdetails3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.ApiFactory;
import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.request.library.RemoveBookRequest;
import com.bellador.app.model.api.response.library.ProfileReadingListResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J14 reading-list status: mark a book reading, then read, then remove it, via ApiService at
 * ApiFactory's base-URL setting against the backend stand-in, behind the native signing gate;
 * the session token goes in the ASPXAUTH header as in ApiFlowTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingListStatusApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void bookMovesFromReadingToReadAndOffTheList() throws Exception {
        session.token = session.api.signUp(new SignupRequestModel(null, "lists@example.org", null, "secret1", null, null, "lists", null))
                .execute().body().getToken();

        assertTrue(session.api.addReadingList(new AddBookToLisRequest(102, 1002, 1)).execute().isSuccessful());
        assertEquals(Integer.valueOf(1), session.api.getBookInfo(new BookSampleInfoBody("102")).execute().body().getMemberEbookListing());
        ProfileReadingListResponse reading = session.api.getReadingList(0, 1, 0, 20).execute().body();
        assertEquals(1, reading.getTotalCount());
        assertEquals("Harbours of the South", reading.getBooks().get(0).getTitle());

        assertTrue(session.api.addReadingList(new AddBookToLisRequest(102, 1002, 3)).execute().isSuccessful());
        assertEquals(0, session.api.getReadingList(0, 1, 0, 20).execute().body().getTotalCount());
        assertEquals(1, session.api.getReadingList(0, 3, 0, 20).execute().body().getTotalCount());

        assertTrue(session.api.deleteBook(new RemoveBookRequest("1002")).execute().isSuccessful());
        assertEquals(0, session.api.getReadingList(0, 0, 0, 20).execute().body().getTotalCount());
        assertEquals(Integer.valueOf(0), session.api.getBookInfo(new BookSampleInfoBody("102")).execute().body().getMemberEbookListing());
    }
}
