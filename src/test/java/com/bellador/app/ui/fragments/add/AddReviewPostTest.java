package com.bellador.app.ui.fragments.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.activities.book.add.BookAddReviewActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * J15, review a book: the add screen a book's reviews list opens (BookAddReviewActivity, EXTRA_TYPE 1) posts the
 * member's review; opened again it loads that review into the editor and a re-post updates it; an empty review is
 * refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddReviewPostTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** The review screen as BookBrowseAllReviewsActivity.startAddActivity opens it, once the member's review has loaded. */
    private static BookAddReviewActivity openReviewScreen() {
        BookBrowseData book = new BookBrowseData("The Salt Road", null, "Salma Haddad", 0, 101, 1001, 11, 0f, 0f, 0, false, 0, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookAddReviewActivity.class)
                .putExtra("EXTRA_ITEM", book).putExtra("EXTRA_TYPE", 1);
        BookAddReviewActivity host = Robolectric.buildActivity(BookAddReviewActivity.class, intent).setup().get();
        AddReviewPostFragment screen = (AddReviewPostFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandInSession.until(() -> screen.memberReview != null);
        return host;
    }

    private static void publish(BookAddReviewActivity host, String text) {
        EditText review = host.findViewById(R.id.review);
        review.setText(text);
        host.findViewById(R.id.frame).performClick();
    }

    private List<SingleReviewResponse> reviews() throws Exception {
        return session.api.getBookInfo(new BookSampleInfoBody("101")).execute().body().getReviews();
    }

    @Test
    public void theMembersReviewLoadsAgainAndARepostUpdatesIt() throws Exception {
        session.signIn("critic@example.org");
        BookAddReviewActivity first = openReviewScreen();
        publish(first, "A slow, sandy book.");
        StandInSession.until(first::isFinishing);

        BookAddReviewActivity again = openReviewScreen();
        assertEquals("A slow, sandy book.", ((EditText) again.findViewById(R.id.review)).getText().toString());
        publish(again, "A slow, sandy, lovely book.");
        StandInSession.until(again::isFinishing);

        assertEquals(1, reviews().size());
        assertEquals("A slow, sandy, lovely book.", reviews().get(0).getReviewText());
    }

    @Test
    public void anEmptyReviewIsRefusedOnTheScreen() throws Exception {
        session.signIn("critic@example.org");
        BookAddReviewActivity host = openReviewScreen();
        publish(host, "");
        ShadowLooper.idleMainLooper();

        assertEquals(host.getString(R.string.error_required), ((EditText) host.findViewById(R.id.review)).getError().toString());
        assertTrue(!host.isFinishing());
        assertTrue(reviews().isEmpty());
    }
}
