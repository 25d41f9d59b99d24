package app.bookdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.ApiFactory;
import app.network.ApiService;
import app.network.StandInApi;

import backend.StandInBackend;

import com.bellador.app.model.api.request.abjjadayah.add.AddReviewRequest;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.book.action.AddRateToBookRequest;
import com.bellador.app.model.api.request.book.action.AddReviewToBookRequest;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.review.MemberBookReview;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * J13 book details: the book's info, the member's own review and rating, and the book's reviews,
 * via ApiService at ApiFactory's base-URL setting against the backend stand-in, behind the native
 * signing gate; the session token goes in the ASPXAUTH header as in ApiFlowTest.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailsApiTest {
    private StandInBackend backend;
    private String token;
    private ApiService api;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start(0);
        System.setProperty("bellador.api.baseUrl", backend.baseUrl());
        api = StandInApi.create(() -> token);
    }

    @After
    public void stopBackend() {
        System.clearProperty("bellador.api.baseUrl");
        backend.stop();
    }

    @Test
    public void detailsShowTheBookAndTheMembersOwnReviewAndRating() throws Exception {
        token = api.signUp(new SignupRequestModel(null, "details@example.org", null, "secret1", null, null, "details", null))
                .execute().body().getToken();

        BookInfoResponse info = api.getBookInfo(new BookSampleInfoBody("104")).execute().body();
        assertEquals("Seven Doors", info.getTitle());
        assertEquals(1, info.getAuthors().size());
        assertEquals(1, info.getEditions().size());
        assertTrue(info.getReviews().isEmpty());

        assertTrue(api.rateBook(new AddRateToBookRequest(104L, 5)).execute().isSuccessful());
        assertTrue(api.addReview(new AddReviewRequest("Each door a story.", false, false, 104)).execute().isSuccessful());
        // An empty review is the server's error, not a post.
        assertFalse(api.addReview(new AddReviewRequest("  ", false, false, 104)).execute().isSuccessful());

        MemberBookReview mine = api.getCurrentUserBookReview(new BookSampleInfoBody("104")).execute().body();
        assertEquals("Each door a story.", mine.getReviewText());
        assertEquals(5.0, mine.getRating(), 0.0);

        BookInfoResponse reviews = api.getBookReviews(new AddReviewToBookRequest("104", "1004", 0, false, 0)).execute().body();
        assertEquals(1, reviews.getReviews().size());
        SingleReviewResponse review = reviews.getReviews().get(0);
        assertEquals("Each door a story.", review.getReviewText());
        assertEquals("details", review.getReviewer().getName());
        assertEquals(5.0, review.getReviewerRating(), 0.0);
    }
}
