/*
 * Applies BookDetailsUiState updates to BookReviewsFragment. A reviews load shows a short list and
 * the count, and a successful new review resets the paginator. REVIEW likes toggle the like on the
 * matching adapter item by id, and a load failure puts an error message into the content binding's
 * no-data text.
 */
package app.bookdetails4;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState;

import java.util.List;

import app.databinding2.BookDetailsContentBinding;
import app.tasks.ItemsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collects BookDetailsUiState for BookReviewsFragment. Only four states are handled; every other
 * state is ignored and Unit is returned.
 */
public final class ReviewsStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BookReviewsFragment fragment;

    public ReviewsStateCollector(BookReviewsFragment bookReviewsFragment) {
        this.fragment = bookReviewsFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        BookDetailsUiState bookDetailsUiState = (BookDetailsUiState) obj;
        boolean z2 = bookDetailsUiState instanceof BookDetailsUiState.OnBookReviewsLoaded;
        BookReviewsFragment bookReviewsFragment = this.fragment;
        if (z2) {
            BookDetailsUiState.OnBookReviewsLoaded onBookReviewsLoaded = (BookDetailsUiState.OnBookReviewsLoaded) bookDetailsUiState;
            // The list is cut to two items, but showReviewCount gets the whole bookInfo, so with
            // five reviews two are shown while the count still comes from bookInfo.
            List take = kotlin.collections.CollectionsKt.take(ItemsKt.toReviewItems(onBookReviewsLoaded.getBookInfo()), 2);
            bookReviewsFragment.showReviews(take);
            bookReviewsFragment.showReviewCount(onBookReviewsLoaded.getBookInfo());
        } else if (bookDetailsUiState instanceof BookDetailsUiState.OnNewReviewAdded) {
            // A review or rating was posted from the rate sheet: the first page, and the count, load again.
            if (((BookDetailsUiState.OnNewReviewAdded) bookDetailsUiState).isSuccess()) {
                bookReviewsFragment.paginator.resetPagination();
            }
        } else if (bookDetailsUiState instanceof BookDetailsUiState.OnLikeAdded) {
            BookDetailsUiState.OnLikeAdded onLikeAdded = (BookDetailsUiState.OnLikeAdded) bookDetailsUiState;
            // Only REVIEW likes are handled; QUOTE likes are ignored here.
            if (onLikeAdded.getType() == AddLikeToPostRequest.LIKE_TYPE.REVIEW) {
                if (onLikeAdded.isLikeAdded()) {
                    bookReviewsFragment.getReviewsAdapter().likeReview(onLikeAdded.getItemId());
                } else {
                    bookReviewsFragment.getReviewsAdapter().unlikeReview(onLikeAdded.getItemId());
                }
            }
        } else if (bookDetailsUiState instanceof BookDetailsUiState.OnBookReviewsLoadingFailed) {
            // bi must be set before a failure state arrives, or Kotlin's
            // UninitializedPropertyAccessException is thrown.
            BookDetailsContentBinding bookDetailsContentBinding5 = bookReviewsFragment.bi;
            if (bookDetailsContentBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            ((android.widget.TextView) bookDetailsContentBinding5.viewModelHolder.noDataText).setText(bookReviewsFragment.getString(R.string.something_went_wrong));
        }
        return kotlin.Unit.INSTANCE;
    }
}
