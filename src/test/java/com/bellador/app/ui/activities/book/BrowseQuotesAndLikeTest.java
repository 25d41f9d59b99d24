package com.bellador.app.ui.activities.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.bookdetails2.BookQuotesReviewsFragment;
import app.bookdetails4.BookReviewsFragment;
import app.bookdetails4.UsersReviewsFragment;
import app.profile.ProfileFragment;
import app.network.Person;
import app.network.StandInSession;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddQuoteRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddReviewRequest;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.book.action.AddRateToBookRequest;
import com.bellador.app.model.api.request.book.get.GetSignleBookQuoteRequest;
import com.bellador.app.model.api.request.book.get.GetSingleBookReviewRequest;
import com.bellador.app.model.api.request.lists.GetBookQuotesListRequest;
import com.bellador.app.model.api.response.book.review.BookReviewResponse;
import com.bellador.app.ui.fragments.add.AddReviewPostTest;
import com.bellador.app.ui.fragments.book.BookFragment;
import com.bellador.app.ui.fragments.book.ReviewCommentsListFragment;
import com.bellador.app.ui.fragments.book_details.presentation.BookInfoDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A book's quotes, reviews, likes and comments: the browse screens a book's page opens list the members'
 * quotes and reviews (their "new" category, checked on start, loads the first page); a quote row's and a review row's
 * like and a comment from the review's comments screen (BookDetailsActivity, EXTRA_TYPE 2, which the review row's
 * comment count opens) reach the backend stand-in, and an empty comment sends nothing; the book page's quotes tab
 * lists the book's quotes, its reviews tab filters the reviews, and the older book page's top quote opens the quotes.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseQuotesAndLikeTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /**
     * Another member's quote and review of book 101, then this member signed in: the book's quotes screen lists the
     * quote and its row's like reaches the stand-in; the book's reviews screen lists the review, its row's like reaches
     * the stand-in and its comment count opens the review's comments screen.
     */
    private ReviewCommentsListFragment likeTheQuoteAndTheReviewAndOpenItsComments() throws Exception {
        session.logIn("first@example.org");
        assertTrue(session.api.addQuote(new AddQuoteRequest("The camels knew the way better than the men.", 11, false, 101)).execute().isSuccessful());
        assertTrue(session.api.addReview(new AddReviewRequest("A slow, sandy, lovely book.", false, false, 101)).execute().isSuccessful());
        session.token = null;
        session.signIn("second@example.org");

        // The older book screen (BookActivity, opened while the audiobook feature is off): its top quote's "more" opens
        // the book's quotes, its "all reviews" the book's reviews.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra("EXTRA_BOOK_ID", "101")
                .putExtra("bookOpenArg", new ActionSource(ActionSourceScreen.profile_page));
        BookActivity book = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        BookFragment page = (BookFragment) book.getSupportFragmentManager().findFragmentById(R.id.container);
        StandInSession.until(() -> page.getViewModel().bookInfo != null);
        Person.row(book.findViewById(R.id.layout_book_quote), "reader"); // the top quote, its writer's name clear of its time
        Person.tap(book.findViewById(R.id.layout_book_quote_show_more_quotes));
        intent = shadowOf(book).getNextStartedActivity();
        BookBrowseAllQuotesActivity quotes = Robolectric.buildActivity(BookBrowseAllQuotesActivity.class, intent).setup().get();
        StandInSession.until(() -> quotes.mListView.getChildCount() > 0);
        View row = quotes.mListView.getChildAt(0);
        assertEquals("The camels knew the way better than the men.", Person.read(row.findViewById(R.id.BookQuoteLayoutView_quote)));
        assertEquals("reader", Person.read(row.findViewById(R.id.author_name)));
        TextView likes = row.findViewById(R.id.BookQuoteLayoutView_like);
        Person.tap(likes);
        StandInSession.until(() -> "1".contentEquals(likes.getText()));
        Person.tap(row.findViewById(R.id.bookQuoteLayoutView)); // the quote's details screen
        BookDetailsActivity details = Robolectric.buildActivity(BookDetailsActivity.class, shadowOf(quotes).getNextStartedActivity()).setup().get();
        Person.row(details.findViewById(R.id.layout_quote_details), "reader"); // its writer's name clear of its time
        assertTrue(((android.widget.CompoundButton) details.findViewById(R.id.BookQuoteLayoutView_like)).isChecked()); // liked, as in the list

        Person.tap(book.findViewById(R.id.show_more_reviews));
        intent = shadowOf(book).getNextStartedActivity();
        BookBrowseAllReviewsActivity reviews = Robolectric.buildActivity(BookBrowseAllReviewsActivity.class, intent).setup().get();
        StandInSession.until(() -> reviews.mListView.getChildCount() > 0);
        View review = reviews.mListView.getChildAt(0);
        assertEquals("A slow, sandy, lovely book.", Person.read(review.findViewById(R.id.BookReviewItemView_review)));
        TextView reviewLikes = review.findViewById(R.id.belladorCount);
        Person.tap(reviewLikes);
        StandInSession.until(() -> theReview().isMemberLikesReview());
        StandInSession.until(() -> "1".contentEquals(reviewLikes.getText()));
        Person.tap(review.findViewById(R.id.bookReviewItemView)); // the review's details screen
        BookDetailsActivity reviewDetails = Robolectric.buildActivity(BookDetailsActivity.class, shadowOf(reviews).getNextStartedActivity()).setup().get();
        assertTrue(((android.widget.CompoundButton) reviewDetails.findViewById(R.id.belladorCount)).isChecked()); // liked, as in the list
        Person.tap(review.findViewById(R.id.commentsCount));

        Intent comments = shadowOf(reviews).getNextStartedActivity();
        BookDetailsActivity screen = Robolectric.buildActivity(BookDetailsActivity.class, comments).setup().get();
        return (ReviewCommentsListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private BookReviewResponse theReview() {
        try {
            long reviewId = session.api.getBookInfo(new BookSampleInfoBody("101")).execute().body().getReviews().get(0).getId();
            return session.api.getBookReview(new GetSingleBookReviewRequest(reviewId)).execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void membersBrowseQuotesAndReviewsLikeThemAndCommentOnAReview() throws Exception {
        ReviewCommentsListFragment comments = likeTheQuoteAndTheReviewAndOpenItsComments();
        Person.type(comments.requireView().findViewById(R.id.comment), "Agreed, every page.");
        Person.tap(comments.requireView().findViewById(R.id.ic_comment));
        StandInSession.until(() -> comments.adapter.getCount() == 1);

        BookReviewResponse review = theReview();
        assertEquals("Agreed, every page.", review.getComments().get(0).getCommentText());

        long quoteId = session.api.getBookQuotes(new GetBookQuotesListRequest("101", "1001", 1, false)).execute().body().get(0).getId();
        assertTrue(session.api.getBookQuoteInfo(new GetSignleBookQuoteRequest(quoteId)).execute().body().getQuote().getMemberLikesQuote());
    }

    /** The book page's quotes tab lists the book's quotes, and no later page a person has not scrolled to replaces them. */
    @Test
    public void theBookPagesQuotesTabListsTheBooksQuotes() throws Exception {
        session.logIn("first@example.org");
        assertTrue(session.api.addQuote(new AddQuoteRequest("Every door opened onto the same garden.", 11, false, 104)).execute().isSuccessful());
        assertTrue(session.api.addQuote(new AddQuoteRequest("The seventh door stayed shut.", 11, false, 104)).execute().isSuccessful());
        session.token = null;
        session.signIn("second@example.org");

        BookInfoDetailsActivity page = AddReviewPostTest.openBookPageAtTab("104", 2);
        StandInSession.until(() -> quotesTab(page) != null && quotesTab(page).getAdapter().getItemCount() == 2);
        long settled = System.currentTimeMillis() + 1000;
        StandInSession.until(() -> System.currentTimeMillis() > settled);

        java.util.List<String> shown = Person.texts(quotesTab(page).binding.usersReviewsRV);
        assertTrue(shown.toString(), shown.contains("Every door opened onto the same garden."));
        assertTrue(shown.toString(), shown.contains("The seventh door stayed shut."));
    }

    /** The book page's reviews tab: its "all ratings" filter keeps the reviews whose writers rated the book. */
    @Test
    public void theReviewsTabsRatingsFilterKeepsTheRatedReviews() throws Exception {
        session.logIn("first@example.org");
        assertTrue(session.api.addReview(new AddReviewRequest("Rated and reviewed.", false, false, 102)).execute().isSuccessful());
        assertTrue(session.api.rateBook(new AddRateToBookRequest(102L, 5)).execute().isSuccessful());
        session.token = null;
        session.signIn("second@example.org");
        assertTrue(session.api.addReview(new AddReviewRequest("Only reviewed.", false, false, 102)).execute().isSuccessful());

        BookInfoDetailsActivity page = AddReviewPostTest.openBookPageAtTab("102", 1);
        StandInSession.until(() -> AddReviewPostTest.reviewsTab(page) != null);
        BookReviewsFragment reviews = AddReviewPostTest.reviewsTab(page);
        // A filter is tapped once the first page, which the sort spinner loads again when laid out, has come.
        StandInSession.until(() -> reviews.getReviewsAdapter().getItemCount() == 2 && !reviews.paginator.loading);
        // Under "newest reviews", the sort's first choice, the later review comes first.
        assertEquals(java.util.List.of(reviews.getString(R.string.new_reviews)), Person.texts(reviews.bi.sortSpinner));
        StandInSession.until(() -> Person.texts(reviews.bi.tabsViewPager.usersReviewsRV).stream().filter(t -> t.endsWith("reviewed."))
                .findFirst().orElse("").equals("Only reviewed."));
        Person.tap(reviews.bi.tabLayout.secondTab);
        StandInSession.until(() -> reviews.getReviewsAdapter().getItemCount() == 1);
        int highlighted = reviews.requireContext().getColor(R.color.colorPrimary);
        assertEquals("the tapped tab stays highlighted", highlighted, reviews.bi.tabLayout.secondTab.getCurrentTextColor());

        java.util.List<String> shown = Person.texts(reviews.bi.tabsViewPager.usersReviewsRV);
        assertTrue(shown.toString(), shown.contains("Rated and reviewed.") && !shown.contains("Only reviewed."));
    }

    /** Under "most agreed" the reviews tab's next page, scrolled to, keeps that order: no review shows twice. */
    @Test
    public void theReviewsTabPagesMostAgreedReviewsInThatOrder() throws Exception {
        for (int i = 1; i <= 11; i++) {
            session.token = null;
            session.logIn("writer" + i + "@example.org");
            assertTrue(session.api.addReview(new AddReviewRequest("Review number " + i + ".", false, false, 102)).execute().isSuccessful());
            if (i > 1) continue; // the oldest review, liked, comes first under "most agreed"
            long oldest = session.api.getBookInfo(new BookSampleInfoBody("102")).execute().body().getReviews().get(0).getId();
            assertTrue(session.api.likePost(new AddLikeToPostRequest(oldest, AddLikeToPostRequest.LIKE_TYPE.REVIEW)).execute().isSuccessful());
        }
        session.token = null;
        session.signIn("second@example.org");

        BookInfoDetailsActivity page = AddReviewPostTest.openBookPageAtTab("102", 1);
        StandInSession.until(() -> AddReviewPostTest.reviewsTab(page) != null);
        BookReviewsFragment reviews = AddReviewPostTest.reviewsTab(page);
        StandInSession.settle();
        Person.tap(reviews.bi.sortSpinner);
        android.widget.ListView choices = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Person.tap(Person.row(choices, reviews.getString(R.string.most_agreed)));
        StandInSession.until(() -> !reviews.paginator.loading && "Review number 1.".equals(shownReviews(reviews).get(0)));
        androidx.recyclerview.widget.RecyclerView list = reviews.bi.tabsViewPager.usersReviewsRV;
        for (int turn = 0; turn < 10 && !reviews.paginator.endReached; turn++) {
            list.scrollBy(0, list.getHeight() / 2); // a person's swipe up the list
            StandInSession.until(() -> !reviews.paginator.loading);
        }

        java.util.List<String> shown = shownReviews(reviews);
        assertTrue(shown.toString(), shown.size() > 2 && new java.util.HashSet<>(shown).size() == shown.size());
    }

    private static java.util.List<String> shownReviews(BookReviewsFragment reviews) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (Object r : reviews.getReviewsAdapter().reviews) texts.add(((com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel) r).getUserReview());
        return texts;
    }

    /** A review row's writer, tapped on the book page's reviews tab, opens that writer's profile. */
    @Test
    public void aReviewsWriterOpensTheWritersProfile() throws Exception {
        session.logIn("first@example.org");
        long writer = session.api.getProfile().execute().body().getId();
        assertTrue(session.api.addReview(new AddReviewRequest("Worth the long nights.", false, false, 102)).execute().isSuccessful());
        session.token = null;
        session.signIn("second@example.org");

        BookInfoDetailsActivity page = AddReviewPostTest.openBookPageAtTab("102", 1);
        StandInSession.until(() -> AddReviewPostTest.reviewsTab(page) != null && AddReviewPostTest.reviewsTab(page).getReviewsAdapter().getItemCount() == 1);
        Person.tap(AddReviewPostTest.reviewsTab(page).bi.tabsViewPager.usersReviewsRV.getChildAt(0).findViewById(R.id.userProfileContainer));
        StandInSession.until(() -> page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ProfileFragment);
        assertEquals(writer, page.getSupportFragmentManager().findFragmentById(android.R.id.content).requireArguments().getLong("EXTRA_USER_ID"));
    }

    /** The reviews tab's "browse all reviews" lists the book's reviews, not its quotes. */
    @Test
    public void browseAllReviewsListsTheReviews() throws Exception {
        session.logIn("first@example.org");
        assertTrue(session.api.addReview(new AddReviewRequest("Worth the long nights.", false, false, 102)).execute().isSuccessful());
        assertTrue(session.api.addQuote(new AddQuoteRequest("The well was older than the town.", 11, false, 102)).execute().isSuccessful());
        session.token = null;
        session.signIn("second@example.org");

        BookInfoDetailsActivity page = AddReviewPostTest.openBookPageAtTab("102", 1);
        StandInSession.until(() -> AddReviewPostTest.reviewsTab(page) != null && AddReviewPostTest.reviewsTab(page).getReviewsAdapter().getItemCount() == 1);
        Person.tap(AddReviewPostTest.reviewsTab(page).bi.tabsViewPager.container);
        StandInSession.until(() -> page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof BookQuotesReviewsFragment);
        BookQuotesReviewsFragment all = (BookQuotesReviewsFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        StandInSession.until(() -> all.getReviewsAdapter().getItemCount() == 1);
        java.util.List<String> shown = Person.texts(all.getView());
        assertTrue(shown.toString(), shown.contains("Worth the long nights.") && !shown.contains("The well was older than the town."));
    }

    private static UsersReviewsFragment quotesTab(BookInfoDetailsActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof UsersReviewsFragment && f.isResumed() && f.getView() != null) return (UsersReviewsFragment) f;
        }
        return null;
    }

    @Test
    public void anEmptyCommentSendsNothing() throws Exception {
        ReviewCommentsListFragment comments = likeTheQuoteAndTheReviewAndOpenItsComments();
        Person.tap(comments.requireView().findViewById(R.id.ic_comment));

        assertEquals(0, comments.adapter.getCount());
        assertTrue(theReview().getComments().isEmpty());
    }
}
