package com.bellador.app.ui.fragments.add.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.lists.GetBookQuotesListRequest;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.fragments.add.AddRateFragment;
import com.bellador.app.ui.activities.book.add.BookAddReviewActivity;
import com.bellador.app.ui.activities.profile.ProfileDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Quote a book: the add screen a book's quotes list opens (BookAddReviewActivity, EXTRA_TYPE 0) loads the book,
 * follows it from its toggle, and publishes the quote the member types; an empty quote is refused on the screen. Its
 * book header's stars open the rate dialog, which refuses no stars. The feed's pick-a-book screen opens it for the book
 * whose row a person picks by its title.
 */
@RunWith(RobolectricTestRunner.class)
public class AddQuoteFlowTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** The quote screen as BookBrowseAllQuotesActivity.startAddActivity opens it, once its book has loaded. */
    private static AddQuotePostFragment openQuoteScreen(BookAddReviewActivity[] host) {
        BookBrowseData book = new BookBrowseData("Seven Doors", null, "Salma Haddad", 0, 104, 1004, 11, 0f, 0f, 0, false, 0, 0);
        return openQuoteScreen(host, new Intent(RuntimeEnvironment.getApplication(), BookAddReviewActivity.class)
                .putExtra("EXTRA_ITEM", book).putExtra("EXTRA_TYPE", 0), "Seven Doors");
    }

    /** The quote screen the intent opens, once its book, of the title, has loaded. */
    private static AddQuotePostFragment openQuoteScreen(BookAddReviewActivity[] host, Intent intent, String title) {
        host[0] = Robolectric.buildActivity(BookAddReviewActivity.class, intent).setup().get();
        AddQuotePostFragment screen = (AddQuotePostFragment) host[0].getSupportFragmentManager().findFragmentById(R.id.container);
        StandInSession.until(() -> title.equals(((TextView) screen.requireView().findViewById(R.id.title)).getText().toString()));
        assertEquals(title, Person.read(screen.requireView().findViewById(R.id.title)));
        return screen;
    }

    @Test
    public void memberFollowsTheBookAndPublishesTheQuoteTheyTyped() throws Exception {
        session.signIn("quoter@example.org");
        BookAddReviewActivity[] host = new BookAddReviewActivity[1];
        AddQuotePostFragment screen = openQuoteScreen(host);
        ToggleButton follow = screen.requireView().findViewById(R.id.follow);
        assertTrue(!follow.isChecked());

        Person.tap(follow);
        StandInSession.until(() -> Boolean.TRUE.equals(screen.getViewModel().getBook().getMemberFollowsBook()));
        assertTrue(follow.isChecked());
        Person.type(screen.requireView().findViewById(R.id.review), "Every door of the house opened onto another year.");
        Person.tap(screen.requireView().findViewById(R.id.frame));
        StandInSession.until(host[0]::isFinishing);

        assertEquals("Every door of the house opened onto another year.",
                session.api.getBookQuotes(new GetBookQuotesListRequest("104", "1004", 1, false)).execute().body().get(0).getQuoteText());
        assertTrue(session.api.getBookInfo(new BookSampleInfoBody("104")).execute().body().getMemberFollowsBook());
    }

    /** The pick-a-book screen the feed's "add a quote" opens (ProfileDetailsActivity, EXTRA_FRAGMENT_ID 4): the row picked by its title opens that book's quote screen. */
    @Test
    public void theBookPickedByItsTitleOpensItsQuoteScreen() throws Exception {
        session.signIn("quoter@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileDetailsActivity.class).putExtra("EXTRA_FRAGMENT_ID", 4);
        ProfileDetailsActivity pick = Robolectric.buildActivity(ProfileDetailsActivity.class, intent).setup().get();
        android.view.ViewGroup books = pick.findViewById(R.id.ll_books); // the books suggested to quote
        StandInSession.until(() -> books.getChildCount() >= 3);
        Person.tap(Person.row(books, "Night Garden"));
        openQuoteScreen(new BookAddReviewActivity[1], shadowOf(pick).getNextStartedActivity(), "Night Garden");
    }

    @Test
    public void anEmptyQuoteIsRefusedOnTheScreen() throws Exception {
        session.signIn("quoter@example.org");
        BookAddReviewActivity[] host = new BookAddReviewActivity[1];
        AddQuotePostFragment screen = openQuoteScreen(host);

        Person.tap(screen.requireView().findViewById(R.id.frame));

        assertEquals(host[0].getString(R.string.error_required), ((EditText) screen.requireView().findViewById(R.id.review)).getError().toString());
        assertTrue(!host[0].isFinishing());
        assertTrue(session.api.getBookQuotes(new GetBookQuotesListRequest("104", "1004", 1, false)).execute().body().isEmpty());
    }

    @Test
    public void theHeadersStarsOpenTheRateDialogWhichRefusesNoStars() throws Exception {
        session.signIn("quoter@example.org");
        BookAddReviewActivity[] host = new BookAddReviewActivity[1];
        AddQuotePostFragment screen = openQuoteScreen(host);
        Person.tap(screen.requireView().findViewById(R.id.myRatingBarContainer));
        StandInSession.until(() -> host[0].getSupportFragmentManager().findFragmentByTag("AddRateFragment") instanceof AddRateFragment);
        AddRateFragment rate = (AddRateFragment) host[0].getSupportFragmentManager().findFragmentByTag("AddRateFragment");
        StandInSession.until(() -> rate.getView() != null);

        // The member has not rated the book: no stars are refused, and the dialog stays.
        Person.tap(rate.requireView().findViewById(R.id.rate));
        assertEquals(host[0].getString(R.string.rating_invalide), ShadowToast.getTextOfLatestToast());
        assertTrue(rate.getDialog().isShowing());
    }
}
