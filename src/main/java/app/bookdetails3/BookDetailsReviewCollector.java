/*
 * Listens to book-details UI states from a flow for the rate-adding fragment and acts only on the
 * new-review-added state. For that state it passes the publish button and its loader from the
 * fragment's binding to helper calls. On success it shows a "published" toast and dismisses the
 * fragment. On failure it shows an unknown-error toast and leaves the fragment open. Every other
 * state is ignored, and emit returns Unit for any state.
 */
package app.bookdetails3;

import android.widget.ProgressBar;
import android.widget.Toast;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState;

import app.databinding2.MultiLayoutBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.g_2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * Each emitted value is cast to BookDetailsUiState without a check, so a flow carrying any other
 * type fails with ClassCastException before the state test.
 */
public final class BookDetailsReviewCollector implements FlowCollector {
    public final AddRateToBookFragment fragment;

    public BookDetailsReviewCollector(AddRateToBookFragment addRateToBookFragment) {
        this.fragment = addRateToBookFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BookDetailsUiState bookDetailsUiState = (BookDetailsUiState) value;
        if (bookDetailsUiState instanceof BookDetailsUiState.OnNewReviewAdded) {
            BookDetailsUiState.OnNewReviewAdded data = (BookDetailsUiState.OnNewReviewAdded) bookDetailsUiState;

            // The fragment's binding must be set before a matching state arrives; a null "bi"
            // throws the uninitialized-property exception, and the trailing throw null is never
            // reached.
            MultiLayoutBinding bindingR = this.fragment.bi;
            if (bindingR == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            // The request has finished: bring the button back and hide its loader
            HelveticaTextView publishButton = (HelveticaTextView) bindingR.firstText;
            Intrinsics.checkNotNullExpressionValue(publishButton, "commentButton");
            g_2.n0(publishButton);
            ProgressBar publishingProgressBar = (ProgressBar) bindingR.cardTwo;
            Intrinsics.checkNotNullExpressionValue(publishingProgressBar, "commentButtonLoader");
            g_2.Y(publishingProgressBar);
            // The button and loader are reset before this branch, so they end up the same way
            // after success and failure; only the toast text and the dismiss differ.
            if (data.isSuccess()) {
                Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.published_successfully), Toast.LENGTH_SHORT).show();
                this.fragment.dismiss();
            } else {
                Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
            }
        }
        // Unit comes back after each state, handled or not, so the collector returns without
        // suspending.
        return Unit.INSTANCE;
    }
}
