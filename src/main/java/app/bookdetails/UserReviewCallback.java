/*
 * Finishes the loadUserReview request by turning the response into a review result or a failure
 * state. Every path ends with LoadingState(false), closing the loading state that the request
 * opened.
 */
package app.bookdetails;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.book.review.MemberBookReview;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

public final class UserReviewCallback implements Callback {
    /**
     * Carries loadUserReview's shouldOpenAddReview value through to the OnUserReviewLoaded state.
     */
    public final boolean forceReload;
    public final BookDetailsViewModel viewModel;

    public UserReviewCallback(BookDetailsViewModel bookDetailsViewModel, boolean forceReload) {
        this.viewModel = bookDetailsViewModel;
        this.forceReload = forceReload;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.raw().isSuccessful()) {
            MemberBookReview memberBookReview = (MemberBookReview) response.body();
            // A successful response with no body emits no review result and only ends the
            // earlier LoadingState(true).
            if (memberBookReview == null) {
                this.viewModel.state.setValue(new BookDetailsUiState.LoadingState(false));
                return;
            }
            // The review state is set first, and LoadingState(false) then replaces it as the
            // flow's current value.
            this.viewModel.state.setValue(new BookDetailsUiState.OnUserReviewLoaded(memberBookReview, this.forceReload));
            this.viewModel.state.setValue(new BookDetailsUiState.LoadingState(false));
        } else {
            // A non-2xx answer goes through onFailure, which emits the failure state and logs the
            // wrapped response.
            onFailure(call, new ExceptionWithResponse(response));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // The failure state comes before the end of loading, both for network errors and for
        // non-2xx responses.
        this.viewModel.state.setValue(BookDetailsUiState.OnUserReviewLoadingFailed.INSTANCE);
        this.viewModel.state.setValue(new BookDetailsUiState.LoadingState(false));
        AppUtils.logThrowable(t);
    }
}
