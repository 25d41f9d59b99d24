/*
 * Receives the result of a paged book request started by BooksViewModel.loadBooks. When the
 * response passes the shared API error check, it posts the page from the response body to the view
 * model's books event. A failure only checks its arguments for null. The mode field records which
 * owner branch sent the request, but both branches of each switch run the same code.
 */
package app.books;

import kotlin.jvm.internal.Intrinsics;
import app.util6.ApiErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.livedata.SingleLiveEvent;

import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.response.content.BooksPaged;

public final class BooksPagedCallback implements Callback {
    /**
     * BooksViewModel sets this to 0 for author requests and 1 for publisher requests; any other
     * value takes the default branch, which behaves the same.
     */
    public final int mode;
    public final BooksViewModel viewModel;

    public BooksPagedCallback(BooksViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // Neither branch reports the error, so a failed request posts nothing to books, and the
        // page number that loadBooks advanced before enqueueing stays advanced.
        switch(this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                break;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int mode = this.mode;
        BooksPaged booksPaged = null;
        BooksViewModel booksViewModel = this.viewModel;
        switch(mode) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // checkResponse gets a prepared exception, the response, this callback and the
                // original call; the body is published only when it returns true.
                if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    SingleLiveEvent singleLiveEvent = booksViewModel.books;
                    ApiResponse apiResponse = (ApiResponse) response.body();
                    // An empty body publishes null instead of skipping the update, so observers of
                    // books can receive a null page.
                    singleLiveEvent.setValue(apiResponse != null ? (BooksPaged) apiResponse.result : booksPaged);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    SingleLiveEvent singleLiveEvent2 = booksViewModel.books;
                    ApiResponse apiResponse2 = (ApiResponse) response.body();
                    singleLiveEvent2.setValue(apiResponse2 != null ? (BooksPaged) apiResponse2.result : booksPaged);
                    break;
                }
                break;
        }
    }
}
