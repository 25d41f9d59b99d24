/*
 * Collects BookDetailsUiState values for a BookQuotesReviewsFragment and applies each one to its
 * view. A loading state passes the fragment's loading animation to one of two helpers, picked by
 * isShow. Loaded reviews or quotes are converted to list items and appended as a page. A like
 * change updates the adapter only when its type matches the current filter value, and a failure of
 * either load shows a short toast. Other states are ignored, and every call returns Unit so
 * collection goes on.
 */
package app.bookdetails2;

import android.widget.Toast;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState;
import com.airbnb.lottie.LottieAnimationView;

import app.databinding2.FragmentAllBookQuotesReviewsBinding;
import app.tasks.ItemsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class BookDetailsStateCollector implements FlowCollector {
    public final BookQuotesReviewsFragment fragment;

        @Override
    public final Object emit(Object item2, Continuation continuation) {
        BookDetailsUiState state = (BookDetailsUiState) item2;
        LottieAnimationView lavLoadingAnimation;
        if (state instanceof BookDetailsUiState.LoadingState) {
            if (((BookDetailsUiState.LoadingState) state).isShow()) {
                FragmentAllBookQuotesReviewsBinding binding7 = fragment.bi;
                // bi is the view binding; if emit runs before it is set, the else branch throws
                // the uninitialized-property exception instead.
                if (binding7 != null) {
                    LottieAnimationView lottieAnimationView = binding7.loadingAnimation;
                    Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "bi.loadingView");
                    com.bumptech.glide.g_2.N0(lottieAnimationView);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
            } else {
                FragmentAllBookQuotesReviewsBinding binding7 = fragment.bi;
                if (binding7 != null) {
                    lavLoadingAnimation = binding7.loadingAnimation;
                    Intrinsics.checkNotNullExpressionValue(lavLoadingAnimation, "bi.loadingView");
                    com.bumptech.glide.g_2.Y(lavLoadingAnimation);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
            }
        } else if (state instanceof BookDetailsUiState.OnBookReviewsLoaded) {
            // Reviews and quotes both go through appendReviewsPage; only the conversion to items
            // differs.
            BookQuotesReviewsFragment.appendReviewsPage(fragment, ItemsKt.toReviewItems(
                    ((BookDetailsUiState.OnBookReviewsLoaded) state).getBookInfo()));
        } else if (state instanceof BookDetailsUiState.OnBookQuotesLoaded) {
            BookQuotesReviewsFragment.appendReviewsPage(fragment, ItemsKt.toQuoteItems(
                    ((BookDetailsUiState.OnBookQuotesLoaded) state).getQuotes()));
        } else if (state instanceof BookDetailsUiState.OnLikeAdded) {
            BookDetailsUiState.OnLikeAdded onLikeAdded = (BookDetailsUiState.OnLikeAdded) state;
            // Compared with ==, so the type must be the same instance as the filter value; a like
            // for a type not currently shown leaves the adapter untouched.
            if (onLikeAdded.getType() == fragment.filterSpinnerAdapter.getValue()) {
                if (onLikeAdded.isLikeAdded()) {
                    fragment.getAdapter().addLike(onLikeAdded.getItemId());
                } else {
                    fragment.getAdapter().removeLike(onLikeAdded.getItemId());
                }
            }
        } else {
            // Review failures are matched by type, quote failures by equality with the single
            // INSTANCE.
            if (state instanceof BookDetailsUiState.OnBookReviewsLoadingFailed ?
                    true : Intrinsics.areEqual(state, BookDetailsUiState.OnBookQuotesLoadingFailed.INSTANCE)) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }

    public BookDetailsStateCollector(BookQuotesReviewsFragment fragment) {
        this.fragment = fragment;
    }
}
