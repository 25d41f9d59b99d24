package app.search2;

import static org.junit.Assert.assertEquals;

import app.network.ApiFactory;
import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.response.content.BooksPaged;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J12 search: the book search the search tab pages through, via ApiService at ApiFactory's
 * base-URL setting against the backend stand-in, behind the native signing gate (see ApiFlowTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchBooksApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void termFindsBooksPageByPageAndCategoryNarrowsThem() throws Exception {
        BooksPaged page0 = session.api.searchBooks("salt", 1, 1, null, null, null, null).execute().body().result;
        BooksPaged page1 = session.api.searchBooks("salt", 1, 2, null, null, null, null).execute().body().result;
        assertEquals(2, page0.getTotalItems());
        assertEquals(2, page0.getTotalPages());
        assertEquals(1, page0.getItems().size());
        assertEquals("Salma Haddad", page0.getItems().get(0).getDefaultAuhtorName());
        assertEquals(1, page1.getItems().size());

        BooksPaged shortStories = session.api.searchBooks("", 20, 1, null, null, null, Collections.singletonList(4L)).execute().body().result;
        assertEquals(1, shortStories.getTotalItems());
        assertEquals("Seven Doors", shortStories.getItems().get(0).getTitle());

        assertEquals(0, session.api.searchBooks("no such words", 20, 1, null, null, null, null).execute().body().result.getTotalItems());
    }
}
