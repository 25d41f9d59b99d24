package com.bellador.app.ui.activities.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.network.StandInSession;

import com.bellador.app.R;

import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddQuoteRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddReviewRequest;
import com.bellador.app.model.api.request.abjjadayah.comment.AddCommentOnReviewRequest;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.book.action.AddReviewToBookRequest;
import com.bellador.app.model.api.request.book.get.GetSignleBookQuoteRequest;
import com.bellador.app.model.api.request.book.get.GetSingleBookReviewRequest;
import com.bellador.app.model.api.request.lists.GetBookQuotesListRequest;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.model.api.response.book.review.BookReviewResponse;
import com.bellador.app.model.wrapper.BookBrowseData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * J16, a book's quotes, likes and comments: BookBrowseAllQuotesActivity (created and started; its
 * resume is where the secrets gate stops every screen, in RtlBaseActivity.onResume) takes its first
 * page of quotes from the backend stand-in through its own BrowseAllCallback; a like toggles with
 * the codes LikeCallback reads, and a comment on a review shows on the single review. The
 * screen's own client stops at the native signing library, so its calls go out behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseQuotesAndLikeTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** The answer on the main thread, where the app's Retrofit hands it to the callback. */
    private static <T> void deliver(Call<T> call, Callback<T> callback) throws Exception {
        callback.onResponse(call, call.execute());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quotesScreenListsTheBooksQuotesAndMembersLikeAndComment() throws Exception {
        session.token = session.api.signUp(new SignupRequestModel(null, "first@example.org", null, "secret1", null, null, "first", null)).execute().body().getToken();
        assertTrue(session.api.addQuote(new AddQuoteRequest("The camels knew the way better than the men.", 11, false, 101)).execute().isSuccessful());
        assertTrue(session.api.addReview(new AddReviewRequest("A slow, sandy, lovely book.", false, false, 101)).execute().isSuccessful());
        session.token = session.api.signUp(new SignupRequestModel(null, "second@example.org", null, "secret1", null, null, "second", null)).execute().body().getToken();

        BookBrowseData book = new BookBrowseData();
        book.bookId = 101;
        book.editionId = 1001;
        book.bookTitle = "The Salt Road";
        book.authorName = "Salma Haddad";
        book.ratingAvg = 4.5f;
        book.quotesCount = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookBrowseAllQuotesActivity.class).putExtra("EXTRA_ITEM", book);
        ActivityController<BookBrowseAllQuotesActivity> controller = Robolectric.buildActivity(BookBrowseAllQuotesActivity.class, intent).create().start();
        BookBrowseAllQuotesActivity activity = controller.get();

        // The first page of all quotes, as loadData(ALL_QUOTES, 1) asks for it.
        deliver(session.api.getBookQuotes(new GetBookQuotesListRequest("101", "1001", 1, false)),
                new BrowseAllCallback(activity, activity.requestCounter, 1, BookBrowseAllQuotesActivity.ALL_QUOTES));
        assertEquals(1, activity.adapter.getCount());
        TopQuote quote = (TopQuote) activity.adapter.data.get(0);
        assertEquals("The camels knew the way better than the men.", quote.getQuoteText());
        assertEquals("first", quote.getCreatedBy().getName());
        assertEquals(4.5, quote.getBookInfo().getAverageRating(), 0.0);
        assertTrue(activity.hasMore);
        // Its row (layout_book_quote_view, bound by BookQuoteLayoutView) draws the quote and who wrote it.
        View row = activity.adapter.getView(0, null, new FrameLayout(activity));
        assertEquals(quote.getQuoteText(), ((TextView) row.findViewById(R.id.BookQuoteLayoutView_quote)).getText().toString());
        assertEquals("first", ((TextView) row.findViewById(R.id.author_name)).getText().toString());

        // A like is added (201) and a second one takes it back (200), as LikeCallback reads them.
        assertEquals(201, session.api.likePost(new AddLikeToPostRequest(quote.getId(), AddLikeToPostRequest.LIKE_TYPE.QUOTE)).execute().code());
        TopQuote liked = session.api.getBookQuoteInfo(new GetSignleBookQuoteRequest(quote.getId())).execute().body().getQuote();
        assertEquals(Long.valueOf(1), liked.getLikeCount());
        assertTrue(liked.getMemberLikesQuote());
        assertEquals(200, session.api.likePost(new AddLikeToPostRequest(quote.getId(), AddLikeToPostRequest.LIKE_TYPE.QUOTE)).execute().code());

        long reviewId = session.api.getBookReviews(new AddReviewToBookRequest("101", "1001", 0, false, 0)).execute().body().getReviews().get(0).getId();
        assertEquals(201, session.api.addReviewComment(new AddCommentOnReviewRequest(reviewId, "Agreed, every page.")).execute().code());
        BookReviewResponse review = session.api.getBookReview(new GetSingleBookReviewRequest(reviewId)).execute().body();
        assertEquals("The Salt Road", review.getBook().getTitle());
        assertEquals(1, review.getComments().size());
        assertEquals("second", review.getComments().get(0).getCommenter().getName());
        controller.stop().destroy();
    }
}
