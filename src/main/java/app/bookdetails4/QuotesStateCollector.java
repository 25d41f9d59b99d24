/*
 * Turns each BookDetailsUiState emitted for UsersReviewsFragment into view and paging updates. A
 * quotes batch is mapped with toQuoteItems and cut to its first two items. Those items go to the
 * adapter together with fragment.quotes, and then drive the pager: loading is cleared and either
 * endReached is set or page advances. QUOTE likes call like or unlike on the adapter by item id,
 * and a load failure swaps the no-data text for an error message. Other states pass through, and
 * Unit is returned in every case without suspending.
 */
package app.bookdetails4;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState;

import java.util.List;

import app.databinding2.ReviewsBaseBinding;
import app.tasks.ItemsKt;
import kotlin.jvm.internal.Intrinsics;
import listeners.EndlessScrollListener;
import ui.reviews.ReviewsAdapter;

/**
 * Collects states for the paged quote list in UsersReviewsFragment. Both binding and the pager
 * must already be set when a loaded state arrives, or the branch throws.
 */
public final class QuotesStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final UsersReviewsFragment fragment;

    public QuotesStateCollector(UsersReviewsFragment usersReviewsFragment) {
        this.fragment = usersReviewsFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        List quoteItems;
        boolean z;
        BookDetailsUiState bookDetailsUiState = (BookDetailsUiState) obj;
        boolean z2 = bookDetailsUiState instanceof BookDetailsUiState.OnBookQuotesLoaded;
        UsersReviewsFragment usersReviewsFragment = this.fragment;
        if (z2) {
            BookDetailsUiState.OnBookQuotesLoaded onBookQuotesLoaded = (BookDetailsUiState.OnBookQuotesLoaded) bookDetailsUiState;
            quoteItems = ItemsKt.toQuoteItems(onBookQuotesLoaded.getQuotes());
            // At most two items are kept, and this cut list, not the full one, decides the no-data
            // flag and the paging: five quotes show two and still advance the page.
            List take = kotlin.collections.CollectionsKt.take(quoteItems, 2);
            ReviewsBaseBinding userReviewsBinding = usersReviewsFragment.binding;
            if (userReviewsBinding != null) {
                HelveticaTextView helveticaTextView = userReviewsBinding.noDataText;
                Intrinsics.checkNotNullExpressionValue(helveticaTextView, "bi.noDataText");
                if (take.isEmpty()) {
                    EndlessScrollListener endlessScrollListener = usersReviewsFragment.pager;
                    if (endlessScrollListener != null) {
                        // The flag is true only for an empty batch on page 1, meaning nothing
                        // loaded at all; an empty later page leaves it false.
                        z = endlessScrollListener.page == 1;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paginator");
                        throw null;
                    }
                } else {
                    z = false;
                }
                com.bumptech.glide.g_2.O0(helveticaTextView, z);
                // setReviews gets the two-item batch plus the fragment's quotes field.
                usersReviewsFragment.getAdapter().setReviews(take, usersReviewsFragment.quotes);
                EndlessScrollListener endlessScrollListener2 = usersReviewsFragment.pager;
                if (endlessScrollListener2 != null) {
                    // Trace: page 1 with three quotes shows two and moves to page 2; page 2 with
                    // none sets endReached, and the flag above stays false since page is 2.
                    endlessScrollListener2.loading = false;
                    if (take.isEmpty()) {
                        EndlessScrollListener endlessScrollListener3 = usersReviewsFragment.pager;
                        if (endlessScrollListener3 != null) {
                            endlessScrollListener3.endReached = true;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paginator");
                            throw null;
                        }
                    } else {
                        EndlessScrollListener endlessScrollListener4 = usersReviewsFragment.pager;
                        if (endlessScrollListener4 != null) {
                            endlessScrollListener4.page++;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paginator");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paginator");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
        } else if (bookDetailsUiState instanceof BookDetailsUiState.OnLikeAdded) {
            BookDetailsUiState.OnLikeAdded onLikeAdded = (BookDetailsUiState.OnLikeAdded) bookDetailsUiState;
            // Likes of any other type, such as REVIEW, are ignored here.
            if (onLikeAdded.getType() == AddLikeToPostRequest.LIKE_TYPE.QUOTE) {
                if (onLikeAdded.isLikeAdded()) {
                    usersReviewsFragment.getAdapter().likeReview(onLikeAdded.getItemId());
                } else {
                    usersReviewsFragment.getAdapter().unlikeReview(onLikeAdded.getItemId());
                }
            }
        } else if (bookDetailsUiState instanceof BookDetailsUiState.OnBookQuotesLoadingFailed) {
            ReviewsBaseBinding userReviewsBinding2 = usersReviewsFragment.binding;
            if (userReviewsBinding2 != null) {
                // A failure only changes the text; adapter contents, loading and page stay as they
                // were.
                userReviewsBinding2.noDataText.setText(usersReviewsFragment.getString(R.string.something_went_wrong));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
