package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.book.navigation.AppNavigator;
import app.network.StandInSession;

import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.main_page.BookLisItemResponse;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * J46, share a book: AppNavigator.showShareBook with a book's details from the backend stand-in
 * opens the share screen over the current one, carrying a link tagged with its campaign.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareBookTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void sharingABookOpensTheShareScreenWithATaggedLink() throws Exception {
        ArrayList<BookLisItemResponse> home = session.api.getBooksLists(2, false).execute().body();
        long bookId = home.get(0).books.get(0).getBookId();
        BookInfoResponse book = session.api.getBookInfo(new BookSampleInfoBody(String.valueOf(bookId))).execute().body();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppNavigator.showShareBook(activity, book);
        ShadowLooper.idleMainLooper();

        Fragment share = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(share);
        ShareRequestOptions options = share.requireArguments().getParcelable("shareRequestArg");
        assertEquals(ShareType.book_page, options.shareType);
        assertEquals(String.valueOf(bookId), options.shareBookDetails.bookId);
        String link = options.buildShareUrl("whatsapp");
        assertTrue(link, link.startsWith("https://www.books.example/book/" + bookId + "?utm_source=whatsapp&utm_medium=android&utm_campaign=share_book_app&utm_term=#"));
    }
}
