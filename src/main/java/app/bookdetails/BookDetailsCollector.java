/*
 * Applies each emitted BookDetailsUiState to the BookFragment's bound views. A LoadingState shows
 * or hides the loading overlay. An OnBookLoaded state fills the header, the about section, the
 * action buttons, the first reviews and the top quote from the BookInfoResponse, and hides
 * whatever the book's options disallow. Empty review and quote sections get
 * BookActionClickListener handlers, so a tap goes straight to adding one. Other state types leave
 * the views untouched, and every path returns Unit.INSTANCE.
 */
package app.bookdetails;

import android.view.View;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.extra.Aggregates;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;
import com.bellador.app.ui.custom_view.bellador.book.AboutBookItemView;
import com.bellador.app.ui.custom_view.bellador.book.BookQuoteLayoutView;
import com.bellador.app.ui.custom_view.bellador.book.BookReviewItemView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import com.bellador.app.ui.fragments.book.BookFragment;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState;

import unnamed.UiUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.util5.AppUtils;

import java.util.Arrays;
import java.util.List;

// Collects UI state changes for the book page and updates the view.
public final class BookDetailsCollector implements FlowCollector {
    /**
     * Source of the binding, the view model and the rate listener that every update reads.
     */
    public final BookFragment fragment;

    public BookDetailsCollector(BookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast assumes the flow carries only BookDetailsUiState values; any other value throws
        // ClassCastException here.
        BookDetailsUiState bookDetailsState = (BookDetailsUiState) value;
        if (bookDetailsState instanceof BookDetailsUiState.LoadingState) {
            if (((BookDetailsUiState.LoadingState) bookDetailsState).isShow()) {
                // Showing the overlay makes it clickable and fully opaque so it covers the page.
                // It then shows only the loading layout, hiding any retry or no-data layout left
                // by an earlier state.
                LoadingHelperView loadingHelper = fragment.getBinding().loadingHelper;
                loadingHelper.setClickable(true);
                loadingHelper.setAlpha(1.0f);
                loadingHelper.setVisibility(View.VISIBLE);
                loadingHelper.loadingLayout.setVisibility(View.VISIBLE);
                loadingHelper.retryLayout.setVisibility(View.GONE);
                loadingHelper.noDataLayout.setVisibility(View.GONE);
            } else {
                fragment.getBinding().loadingHelper.hide();
            }
        } else if (bookDetailsState instanceof BookDetailsUiState.OnBookLoaded) {
            BookInfoResponse bookInfo = ((BookDetailsUiState.OnBookLoaded) bookDetailsState).getBookInfo();
            int i = BookFragment.DEFAULT_VALUE;

            // The title goes into the action bar only when the activity has one; otherwise this
            // step is skipped.
            if (fragment.requireActivity().getActionBar() != null) {
                UiUtils.setupActionBar(fragment.getActivity(), fragment.requireActivity().getActionBar(), bookInfo.getTitle());
            }
            // Passing the fragment's rateListener routes ratings made in the header back through
            // that listener.
            fragment.getBinding().bookHeader.headerView.bindBook(bookInfo, fragment.rateListener);

            ((TextView) fragment.getBinding().bookActions.addRateButton).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_book_action_add_rate, 0, 0);

            AboutBookItemView aboutBookItemView = (AboutBookItemView) fragment.getBinding().aboutBook.aboutBookView;
            aboutBookItemView.setDetails(bookInfo.getDescription(), bookInfo.getCategories());

            // Each action button is only ever hidden here, never made visible again, so a button
            // shown on screen relies on the layout's own visibility.
            if (!bookInfo.bookOptions.isRatable()) {
                ((TextView) fragment.getBinding().bookActions.addRateButton).setVisibility(View.GONE);
            }
            if (!bookInfo.bookOptions.isReviewable()) {
                ((TextView) fragment.getBinding().bookActions.addReviewButton).setVisibility(View.GONE);
            }
            if (!bookInfo.bookOptions.isQuotable()) {
                ((TextView) fragment.getBinding().bookActions.addQuoteButton).setVisibility(View.GONE);
            }

            // The share-count label is handed to a delayed update helper rather than set directly.
            TextView shareNumberLabel = fragment.getBinding().bookHeader.layoutBookRating.shareNumberLabel;
            AppUtils.postDelayedUpdate(shareNumberLabel);

            // A non-reviewable book hides the whole review section, so the empty and content
            // layouts inside it keep whatever visibility they had.
            if (!bookInfo.bookOptions.isReviewable()) {
                fragment.getBinding().bookReviews.container.setVisibility(View.GONE);
            } else {
                List<SingleReviewResponse> reviews = bookInfo.getReviews();
                // With no reviews, the empty layout shows a prompt whose tap opens the add-review
                // flow, the content layout is hidden, and the count becomes a single space.
                if (reviews.isEmpty()) {
                    fragment.getBinding().bookReviews.container.findViewById(R.id.layout_book_reviews_empty).setVisibility(View.VISIBLE);

                    TextView emptyText = (TextView) fragment.getBinding().bookReviews.container.findViewById(R.id.empty_text);
                    emptyText.setText(R.string.be_first_to_add_review);
                    emptyText.setOnClickListener(new BookActionClickListener(this.fragment, 1));

                    fragment.getBinding().bookReviews.container.findViewById(R.id.layout_book_reviews_content).setVisibility(View.GONE);

                    fragment.getBinding().bookReviews.countText.setText(" ");
                } else {
                    fragment.getBinding().bookReviews.container.findViewById(R.id.layout_book_reviews_empty).setVisibility(View.GONE);
                    fragment.getBinding().bookReviews.container.findViewById(R.id.layout_book_reviews_content).setVisibility(View.VISIBLE);

                    // At most two reviews are shown, and a review slot that is missing from the
                    // layout is skipped instead of failing.
                    BookReviewItemView reviewView1 = (BookReviewItemView) fragment.getBinding().bookReviews.container.findViewById(R.id.layout_item_book_review1);
                    if (reviewView1 != null) {
                        reviewView1.bindReview(reviews.get(0), false, fragment.getViewModel().browseData);
                        reviewView1.setBackgroundColor(fragment.getResources().getColor(R.color.bg_list_item));
                    }

                    BookReviewItemView reviewView2 = (BookReviewItemView) fragment.getBinding().bookReviews.container.findViewById(R.id.layout_item_book_review2);
                    if (reviewView2 != null) {
                        // With one review the second slot is hidden. With two or more it shows
                        // reviews.get(1), but only when the first slot exists. Reviews after the
                        // second are not bound here.
                        if (reviews.size() == 1) {
                            reviewView2.setVisibility(View.GONE);
                        } else if (reviews.size() > 1 && reviewView1 != null) {
                            reviewView2.setVisibility(View.VISIBLE);
                            reviewView2.bindReview(reviews.get(1), false, fragment.getViewModel().browseData);
                            reviewView2.setBackgroundColor(fragment.getResources().getColor(R.color.bg_list_item));
                        }
                    }

                    Aggregates aggregates = bookInfo.getAggregates();
                    // Absent aggregates are treated the same as a missing review count.
                    Long reviewCount = aggregates != null ? aggregates.getReviewCount() : null;
                    // A missing count or an explicit 0 blanks the label. A count of 12 shows
                    // "12".
                    if (reviewCount != null && reviewCount.longValue() != 0) {
                        fragment.getBinding().bookReviews.countText.setText(String.format("%d", Arrays.copyOf(new Object[]{reviewCount}, 1)));
                    } else {
                        fragment.getBinding().bookReviews.countText.setText("");
                    }
                }
            }

            // The early return skips the whole quote block and yields the same Unit the method
            // ends with.
            if (!bookInfo.bookOptions.isQuotable()) {
                fragment.getBinding().bookQuotes.getRoot().setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            TopQuote quote = bookInfo.getTopQuote();
            View emptyFrame = fragment.getBinding().bookQuotes.getRoot().findViewById(R.id.layout_book_quote_empty_frame);
            BookQuoteLayoutView quoteContentLayout = (BookQuoteLayoutView) fragment.getBinding().bookQuotes.getRoot().findViewById(R.id.layout_book_quote_content);
            // The background is set before the null check, so it applies even when the content
            // layout is then hidden.
            quoteContentLayout.setBackgroundColor(fragment.getResources().getColor(R.color.bg_list_item));
            View moreQuotesLayout = fragment.getBinding().bookQuotes.getRoot().findViewById(R.id.layout_book_quote_show_more_quotes);

            // Without a top quote, the empty frame opens the add-quote flow (code 0), while the
            // quote content and the show-more link are hidden.
            if (quote == null) {
                emptyFrame.setVisibility(View.VISIBLE);
                emptyFrame.setOnClickListener(new BookActionClickListener(this.fragment, 0));

                quoteContentLayout.setVisibility(View.GONE);

                moreQuotesLayout.setVisibility(View.GONE);

                ((TextView) fragment.getBinding().bookQuotes.countText).setText(" ");
                return Unit.INSTANCE;
            }

            emptyFrame.setVisibility(View.GONE);
            moreQuotesLayout.setVisibility(View.VISIBLE);
            quoteContentLayout.setVisibility(View.VISIBLE);
            // Marks the quote's actions as coming from the book-details screen.
            ActionSource actionSource = new ActionSource(ActionSourceScreen.book_details_screen, null, 6);
            quoteContentLayout.bindQuote(quote, false, actionSource);

            Aggregates aggregates = bookInfo.getAggregates();
            // Unlike the review count, a quote count of 0 is shown as "0", and null blanks the
            // label.
            Long quoteCount = aggregates != null ? aggregates.getQuoteCount() : null;

            ((TextView) fragment.getBinding().bookQuotes.countText).setText(quoteCount != null ? String.format("%d", Arrays.copyOf(new Object[]{quoteCount}, 1)) : "");
        }
        // States other than loading and book-loaded reach this point without touching any view.
        return Unit.INSTANCE;
    }
}
