package app.bookdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.bookdetails4.BookReviewsFragment;
import app.network.ApiFactory;
import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.request.abjjadayah.add.AddReviewRequest;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.book.action.AddRateToBookRequest;
import com.bellador.app.model.api.request.book.action.AddReviewToBookRequest;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.review.MemberBookReview;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J13 book details: the book's info, the member's own review and rating, and the book's reviews,
 * via ApiService at ApiFactory's base-URL setting against the backend stand-in, behind the native
 * signing gate; the session token goes in the ASPXAUTH header as in ApiFlowTest.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailsApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void detailsShowTheBookAndTheMembersOwnReviewAndRating() throws Exception {
        session.token = session.api.signUp(new SignupRequestModel(null, "details@example.org", null, "secret1", null, null, "details", null))
                .execute().body().getToken();

        BookInfoResponse info = session.api.getBookInfo(new BookSampleInfoBody("104")).execute().body();
        assertEquals("Seven Doors", info.getTitle());
        assertEquals(1, info.getAuthors().size());
        assertEquals(1, info.getEditions().size());
        assertTrue(info.getReviews().isEmpty());

        assertTrue(session.api.rateBook(new AddRateToBookRequest(104L, 5)).execute().isSuccessful());
        assertTrue(session.api.addReview(new AddReviewRequest("Each door a story.", false, false, 104)).execute().isSuccessful());
        // An empty review is the server's error, not a post.
        assertFalse(session.api.addReview(new AddReviewRequest("  ", false, false, 104)).execute().isSuccessful());

        MemberBookReview mine = session.api.getCurrentUserBookReview(new BookSampleInfoBody("104")).execute().body();
        assertEquals("Each door a story.", mine.getReviewText());
        assertEquals(5.0, mine.getRating(), 0.0);

        BookInfoResponse reviews = session.api.getBookReviews(new AddReviewToBookRequest("104", "1004", 0, false, 0)).execute().body();
        assertEquals(1, reviews.getReviews().size());
        SingleReviewResponse review = reviews.getReviews().get(0);
        assertEquals("Each door a story.", review.getReviewText());
        assertEquals("details", review.getReviewer().getName());
        assertEquals(5.0, review.getReviewerRating(), 0.0);
    }

    /** The reviews tab (the details pager's second page) lists the reviews of the book the details screen holds. */
    @Test
    public void reviewsTabListsTheBooksReviews() throws Exception {
        session.token = session.api.signUp(new SignupRequestModel(null, "tab@example.org", null, "secret1", null, null, "tab", null))
                .execute().body().getToken();
        assertTrue(session.api.addReview(new AddReviewRequest("A house of doors.", false, false, 104)).execute().isSuccessful());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ViewModelProvider(activity).get(BookDetailsViewModel.class).bookInfo =
                session.api.getBookInfo(new BookSampleInfoBody("104")).execute().body();

        BookReviewsFragment tab = new BookReviewsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(tab.getReviewsAdapter(), tab.bi.tabsViewPager.usersReviewsRV.getAdapter());
        assertEquals(1, tab.getReviewsAdapter().getItemCount());
    }
}
