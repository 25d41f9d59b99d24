package com.bellador.app.ui.fragments.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.bookdetails2.BookDetailsFragment;
import app.bookdetails3.AddRateToBookFragment;
import app.bookdetails4.BookReviewsFragment;
import app.network.Person;
import app.network.StandInSession;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import com.bellador.app.R;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.activities.book.add.BookAddReviewActivity;
import com.bellador.app.ui.activities.main_content.MainTabs;
import com.bellador.app.ui.activities.profile.ProfileDetailsActivity;
import com.bellador.app.ui.fragments.book_details.presentation.BookInfoDetailsActivity;

import java.util.List;

import wall.BelladorListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rate and review a book: on the book page's reviews tab the rate header opens the rate sheet, whose stars
 * set the rating it shows and whose button rates the book, and the review header opens it to write the member's
 * review, which the tab then lists and counts; the add screen a book's reviews
 * list opens (BookAddReviewActivity, EXTRA_TYPE 1) loads that review into the editor and a re-post updates it, and
 * the community feed's pick-a-book screen opens it for the book picked; an empty review is refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddReviewPostTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** The review screen as BookBrowseAllReviewsActivity.startAddActivity opens it, once the member's review has loaded. */
    private static BookAddReviewActivity openReviewScreen() {
        BookBrowseData book = new BookBrowseData("Night Garden", null, "Layla Nasser", 0, 103, 1003, 13, 0f, 0f, 0, false, 0, 0);
        return openReviewScreen(new Intent(RuntimeEnvironment.getApplication(), BookAddReviewActivity.class)
                .putExtra("EXTRA_ITEM", book).putExtra("EXTRA_TYPE", 1));
    }

    private static BookAddReviewActivity openReviewScreen(Intent intent) {
        BookAddReviewActivity host = Robolectric.buildActivity(BookAddReviewActivity.class, intent).setup().get();
        AddReviewPostFragment screen = (AddReviewPostFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandInSession.until(() -> screen.memberReview != null);
        return host;
    }

    private static void publish(BookAddReviewActivity host, String text) {
        Person.type(host.findViewById(R.id.review), text);
        Person.tap(host.findViewById(R.id.frame));
    }

    /** The rate sheet the reviews tab's header opens, once it shows in the wanted mode. */
    private static AddRateToBookFragment sheet(BookInfoDetailsActivity page, boolean review) {
        StandInSession.until(() -> {
            Fragment f = page.getSupportFragmentManager().findFragmentByTag("AddRateToBookFragment");
            return f instanceof AddRateToBookFragment && f.getView() != null && ((AddRateToBookFragment) f).isReviewMode() == review;
        });
        return (AddRateToBookFragment) page.getSupportFragmentManager().findFragmentByTag("AddRateToBookFragment");
    }

    private List<SingleReviewResponse> reviews() {
        try {
            return session.api.getBookInfo(new BookSampleInfoBody("103")).execute().body().getReviews();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private Double rating() {
        try {
            return session.api.getCurrentUserBookReview(new BookSampleInfoBody("103")).execute().body().getRating();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theReviewsTabsHeadersRateAndReviewTheBook() throws Exception {
        session.signIn("critic@example.org");
        BookInfoDetailsActivity page = openBookPageAtTab("103", 1);
        StandInSession.until(() -> reviewsTab(page) != null);

        Person.tap(reviewsTab(page).bi.titleText);
        AddRateToBookFragment rate = sheet(page, false);
        Person.tap(((android.view.ViewGroup) rate.bi.guideline).getChildAt(3));
        assertEquals("4.0", Person.read((android.widget.TextView) rate.bi.secondText));
        Person.tap((android.view.View) rate.bi.firstText);
        StandInSession.until(() -> rating() != null);
        assertEquals(4.0, rating(), 0.0);
        assertTrue(reviews().isEmpty());

        Person.tap(reviewsTab(page).bi.subtitleText);
        AddRateToBookFragment review = sheet(page, true);
        Person.type((EditText) review.bi.containerLayout, "Blooms only at night.");
        Person.tap((android.view.View) review.bi.firstText);
        StandInSession.until(() -> reviews().size() == 1);
        assertEquals("Blooms only at night.", reviews().get(0).getReviewText());
        // The tab shows the posted review, and counts it, without the page being opened again.
        StandInSession.until(() -> reviewsTab(page).getReviewsAdapter().getItemCount() == 1);
        assertEquals(page.getString(R.string.rating_number, " 1 "), Person.read(reviewsTab(page).bi.infoText));
        assertTrue(Person.texts(reviewsTab(page).bi.tabsViewPager.usersReviewsRV).contains("Blooms only at night."));

        BookAddReviewActivity again = openReviewScreen();
        assertEquals("Blooms only at night.", Person.read(again.findViewById(R.id.review)));
        publish(again, "Blooms only at night, and then all day.");
        StandInSession.until(again::isFinishing);
        assertEquals(1, reviews().size());
        assertEquals("Blooms only at night, and then all day.", reviews().get(0).getReviewText());
    }

    /** The book page (BookInfoDetailsActivity, as a home list opens it), once loaded, with the tab at the index tapped. */
    public static BookInfoDetailsActivity openBookPageAtTab(String bookId, int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoDetailsActivity.class).putExtra("book_id", bookId)
                .putExtra("bookActionSource", new ActionSource(ActionSourceScreen.home_grouped_book_list, "1", "Most read"));
        BookInfoDetailsActivity page = Robolectric.buildActivity(BookInfoDetailsActivity.class, intent).setup().get();
        BookDetailsFragment details = (BookDetailsFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        StandInSession.until(() -> details.getBookViewModel().bookInfo != null);
        Person.tap(details.bi.tabLayout.getTabAt(tab).view);
        return page;
    }

    /** The book page's reviews tab, once it is shown. */
    public static BookReviewsFragment reviewsTab(BookInfoDetailsActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookReviewsFragment && f.isResumed() && f.getView() != null) return (BookReviewsFragment) f;
        }
        return null;
    }

    private MainTabs feed;

    /** Signed in, the pick-a-book screen that an add button of the feed opens, once its list shows at least rows books. */
    private ProfileDetailsActivity pickScreen(java.util.function.Function<BelladorListFragment, android.view.View> button, int rows) throws Exception {
        session.signIn("critic@example.org");
        feed = new MainTabs(0);
        Person.tap(button.apply((BelladorListFragment) feed.tab));
        ProfileDetailsActivity pick = Robolectric.buildActivity(ProfileDetailsActivity.class, shadowOf(feed.main.get()).getNextStartedActivity()).setup().get();
        ListView books = pick.findViewById(android.R.id.list);
        StandInSession.until(() -> books.getChildCount() >= rows);
        return pick;
    }

    /** The community feed's "add a review" opens the pick-a-book screen; the book picked there gets the review. */
    @Test
    public void theFeedsAddReviewPicksTheBookToReview() throws Exception {
        ProfileDetailsActivity pick = pickScreen(list -> list.addReviewButton, 3);
        Person.tap(Person.row(pick.findViewById(android.R.id.list), "Night Garden"));

        BookAddReviewActivity host = openReviewScreen(shadowOf(pick).getNextStartedActivity());
        publish(host, "Picked from the feed, read in a night.");
        StandInSession.until(host::isFinishing);
        assertEquals("Picked from the feed, read in a night.", reviews().get(0).getReviewText());
        feed.close();
    }

    /** The feed's "add to my readings" lists books under its search field, where a person searches for a book. */
    @Test
    public void theFeedsAddToReadingsSearchesFromItsField() throws Exception {
        ProfileDetailsActivity pick = pickScreen(list -> list.addReadingListButton, 2);
        ListView books = pick.findViewById(android.R.id.list);
        Person.tap(pick.findViewById(pick.getResources().getIdentifier("search_button", "id", "android"))); // the field opens
        EditText search = pick.findViewById(pick.getResources().getIdentifier("search_src_text", "id", "android"));
        Person.type(search, "Night");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        StandInSession.until(() -> books.getAdapter().getCount() == 1 && books.getChildCount() == 1);
        Person.row(books, "Night Garden"); // its one row, read by its title
        feed.close();
    }

    @Test
    public void anEmptyReviewIsRefusedOnTheScreen() throws Exception {
        session.signIn("critic@example.org");
        BookAddReviewActivity host = openReviewScreen();
        publish(host, "");

        assertEquals(host.getString(R.string.error_required), ((EditText) host.findViewById(R.id.review)).getError().toString());
        assertTrue(!host.isFinishing());
        assertTrue(reviews().isEmpty());
    }
}
