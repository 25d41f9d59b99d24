package com.bellador.app.ui.activities.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.add.AddQuoteRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddReviewRequest;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.book.get.GetSignleBookQuoteRequest;
import com.bellador.app.model.api.request.book.get.GetSingleBookReviewRequest;
import com.bellador.app.model.api.request.lists.GetBookQuotesListRequest;
import com.bellador.app.model.api.response.book.review.BookReviewResponse;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.fragments.book.ReviewCommentsListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * J16, a book's quotes, likes and comments: the browse screen a book's page opens lists the members' quotes (its
 * "new" category, checked on start, loads the first page); a quote row's like and a comment from a review's comments
 * screen (BookDetailsActivity, EXTRA_TYPE 2, with the intent the review row's comment count builds) reach the backend
 * stand-in, and an empty comment sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseQuotesAndLikeTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static final BookBrowseData BOOK = new BookBrowseData("The Salt Road", null, "Salma Haddad", 0, 101, 1001, 11, 4.5f, 0f, 0, false, 1, 1);

    /**
     * Another member's quote and review of book 101, then this member signed in: the book's quotes screen lists the
     * quote and its row's like reaches the stand-in; then the review's comments screen as its row's comment count opens it.
     */
    private ReviewCommentsListFragment likeTheQuoteAndOpenCommentsOfTheReview() throws Exception {
        session.logIn("first@example.org");
        assertTrue(session.api.addQuote(new AddQuoteRequest("The camels knew the way better than the men.", 11, false, 101)).execute().isSuccessful());
        assertTrue(session.api.addReview(new AddReviewRequest("A slow, sandy, lovely book.", false, false, 101)).execute().isSuccessful());
        session.token = null;
        session.signIn("second@example.org");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookBrowseAllQuotesActivity.class).putExtra("EXTRA_ITEM", BOOK);
        BookBrowseAllQuotesActivity quotes = Robolectric.buildActivity(BookBrowseAllQuotesActivity.class, intent).setup().get();
        StandInSession.until(() -> quotes.mListView.getChildCount() > 0);
        View row = quotes.mListView.getChildAt(0);
        assertEquals("The camels knew the way better than the men.", ((TextView) row.findViewById(R.id.BookQuoteLayoutView_quote)).getText().toString());
        assertEquals("reader", ((TextView) row.findViewById(R.id.author_name)).getText().toString());
        TextView likes = row.findViewById(R.id.BookQuoteLayoutView_like);
        likes.performClick();
        StandInSession.until(() -> "1".contentEquals(likes.getText()));

        BookReviewResponse review = theReview();
        Intent comments = new Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity.class)
                .putExtra("EXTRA_TYPE", 2).putExtra("EXTRA_ID", review.getId()).putExtra("EXTRA_ITEM", review.getComments());
        BookDetailsActivity screen = Robolectric.buildActivity(BookDetailsActivity.class, comments).setup().get();
        return (ReviewCommentsListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private BookReviewResponse theReview() throws Exception {
        long reviewId = session.api.getBookInfo(new BookSampleInfoBody("101")).execute().body().getReviews().get(0).getId();
        return session.api.getBookReview(new GetSingleBookReviewRequest(reviewId)).execute().body();
    }

    @Test
    public void membersBrowseQuotesLikeOneAndCommentOnAReview() throws Exception {
        ReviewCommentsListFragment comments = likeTheQuoteAndOpenCommentsOfTheReview();
        ((EditText) comments.requireView().findViewById(R.id.comment)).setText("Agreed, every page.");
        comments.requireView().findViewById(R.id.ic_comment).performClick();
        StandInSession.until(() -> comments.adapter.getCount() == 1);

        BookReviewResponse review = theReview();
        assertEquals("Agreed, every page.", review.getComments().get(0).getCommentText());

        long quoteId = session.api.getBookQuotes(new GetBookQuotesListRequest("101", "1001", 1, false)).execute().body().get(0).getId();
        assertTrue(session.api.getBookQuoteInfo(new GetSignleBookQuoteRequest(quoteId)).execute().body().getQuote().getMemberLikesQuote());
    }

    @Test
    public void anEmptyCommentSendsNothing() throws Exception {
        ReviewCommentsListFragment comments = likeTheQuoteAndOpenCommentsOfTheReview();
        comments.requireView().findViewById(R.id.ic_comment).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, comments.adapter.getCount());
        assertTrue(theReview().getComments().isEmpty());
    }
}
