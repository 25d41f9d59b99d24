/*
 * Turns the response to an add-review request into a result on the view model's state flow.
 */
package app.bookdetails;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

public final class ReviewAddCallback implements Callback {

    public final BookDetailsViewModel viewModel;

    public ReviewAddCallback(BookDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Success emits OnNewReviewAdded(true) and then resets the flow to Empty, so each result
        // is a separate change and a later identical result is not merged away by the state flow.
        if (response.raw().isSuccessful()) {
            viewModel.state.setValue(new BookDetailsUiState.OnNewReviewAdded(true));
            viewModel.state.setValue(BookDetailsUiState.Empty.INSTANCE);
        } else {
            // A non-2xx response is wrapped and handled as a failure, which gives the false
            // result, the Empty reset and a logged error.
            onFailure(call, new ExceptionWithResponse(response));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        viewModel.state.setValue(new BookDetailsUiState.OnNewReviewAdded(false));
        viewModel.state.setValue(BookDetailsUiState.Empty.INSTANCE);
        AppUtils.logThrowable(t);
    }
}
