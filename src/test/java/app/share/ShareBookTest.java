package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.book.navigation.AppNavigator;
import app.booklist.page.SeeMoreFragment;
import app.network.StandInSession;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import com.bellador.app.R;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.main_page.BookLisItemResponse;

import java.util.ArrayList;

import navigators.BookNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * J46, share: AppNavigator.showShareBook with a book's details from the backend stand-in opens the
 * share screen over the current one, carrying a link tagged with its campaign; a book list's page
 * (SeeMoreFragment, opened as a home row's "see more" opens it) shows its share icon and a tap on
 * it hands the list's tagged link on.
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

    @Test
    public void aBookListsShareIconHandsOnTheListsLink() throws Exception {
        session.signIn("reader@example.org");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, BookNavigator.createSeeMoreFragment(1, "New this week",
                "Recently added books", new ActionSource(ActionSourceScreen.home_grouped_book_list, "1", "New this week"))).commitNow();
        SeeMoreFragment list = (SeeMoreFragment) home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        StandInSession.until(() -> list.adapter != null && list.getBinding().bookRv.findViewHolderForAdapterPosition(0) != null);

        View share = list.getBinding().bookRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shareBooksGroup);
        assertTrue(share.getHeight() > 0);
        share.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        Intent chosen = started.getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = started.getDataString() != null ? started.getDataString() : (chosen != null ? chosen : started).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("https://www.booklists.example/books/lists/1?utm_source="));
    }
}
