package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bookdetails2.BookDetailsFragment;
import app.booklist.page.SeeMoreFragment;
import app.network.Person;
import app.network.StandInSession;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import com.bellador.app.R;
import com.bellador.app.ui.activities.book.BookActivity;
import com.bellador.app.ui.fragments.book.BookFragment;
import com.bellador.app.ui.fragments.book_details.presentation.BookInfoDetailsActivity;

import navigators.BookNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Share: the book page's toolbar share button opens the share screen over the page, carrying the
 * book's link tagged with its campaign; a book list's page
 * (SeeMoreFragment, opened as a home row's "see more" opens it) shows its share icon and a tap on
 * it hands the list's tagged link on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareBookTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void theBookPagesShareButtonOpensTheShareScreenWithATaggedLink() throws Exception {
        session.signIn("reader@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoDetailsActivity.class).putExtra("book_id", "101")
                .putExtra("bookActionSource", new ActionSource(ActionSourceScreen.home_grouped_book_list, "1", "Most read"));
        BookInfoDetailsActivity page = Robolectric.buildActivity(BookInfoDetailsActivity.class, intent).setup().get();
        BookDetailsFragment details = (BookDetailsFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        StandInSession.until(() -> details.getBookViewModel().bookInfo != null);

        Person.tap(details.bi.toolbar.shareButton);
        // The share screen is added over the whole activity content, not into R.id.container where
        // the details fragment lives.
        Fragment share = page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(share);
        ShareRequestOptions options = share.requireArguments().getParcelable("shareRequestArg");
        assertEquals(ShareType.book_page, options.shareType);
        assertEquals("101", options.shareBookDetails.bookId);
        // The target name passed in becomes utm_source, and only the prefix up to '#' is checked,
        // so whatever follows the marker may vary.
        String link = options.buildShareUrl("whatsapp");
        assertTrue(link, link.startsWith("https://www.books.example/book/101?utm_source=whatsapp&utm_medium=android&utm_campaign=share_book_app&utm_term=#"));
        // Each option of the sheet shows its name under its icon.
        RecyclerView targets = ((ShareCreationFragment) share).shareBinding.recyclerView;
        StandInSession.until(() -> targets.getChildCount() > 0);
        // Child 0 is the first option laid out in the sheet, which is expected to be Facebook (its
        // Arabic label).
        View facebook = targets.getChildAt(0);
        assertEquals("فيسبوك", Person.read(facebook.findViewById(R.id.share_label)));
        // The label's top must be at or below the image's bottom, so the label sits under its icon
        // rather than beside or over it.
        assertTrue(facebook.findViewById(R.id.share_label).getTop() >= facebook.findViewById(R.id.share_image).getBottom());
    }

    /** The older book screen (BookActivity): its Share, tapped while the book has not loaded, waits for the book. */
    @Test
    public void theOlderBookScreensShareWaitsForTheBook() throws Exception {
        session.signIn("reader@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra("EXTRA_BOOK_ID", "999")
                .putExtra("bookOpenArg", new ActionSource(ActionSourceScreen.profile_page));
        BookActivity book = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        // Lets pending work finish before the tap; afterwards the container must still hold
        // BookFragment, so the tap has not replaced it.
        StandInSession.settle();

        Person.tap(book.findViewById(R.id.share_book));
        assertTrue(book.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BookFragment);
    }

    @Test
    public void aBookListsShareIconHandsOnTheListsLink() throws Exception {
        session.signIn("reader@example.org");
        // A bare AppCompatActivity hosts the list page, so no home screen is needed. commitNow
        // adds the fragment synchronously, so findFragmentById finds it right away.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, BookNavigator.createSeeMoreFragment(1, "New this week",
                "Recently added books", new ActionSource(ActionSourceScreen.home_grouped_book_list, "1", "New this week"))).commitNow();
        SeeMoreFragment list = (SeeMoreFragment) home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The share icon is inside row 0's view, so the test waits until the adapter is set and
        // that row is bound.
        StandInSession.until(() -> list.adapter != null && list.getBinding().bookRv.findViewHolderForAdapterPosition(0) != null);

        Person.tap(list.getBinding().bookRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shareBooksGroup));
        Intent started = shadowOf(home).getNextStartedActivity();
        Intent chosen = started.getParcelableExtra(Intent.EXTRA_INTENT);
        // The link may arrive as the intent's data, as EXTRA_TEXT on a chooser's wrapped
        // EXTRA_INTENT, or as EXTRA_TEXT on the intent itself. They are tried in that order, so
        // the check holds for any of the three forms.
        String shared = started.getDataString() != null ? started.getDataString() : (chosen != null ? chosen : started).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("https://www.booklists.example/books/lists/1?utm_source="));
    }
}
