/*
 * Retrofit callback that turns either a books-page response or a single-category response into
 * events on BooksViewModel's state flow. The type value picks the branch: 0 handles a paged books
 * result, and any other value handles a category result whose sub-categories are published. On
 * success, each branch first hands the response to ApiErrorHandler.handle and reads the body only
 * when that returns true. It then sets the result event followed by OnStarted. Failures of either
 * type are only logged.
 */
package app.category;

import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.response.content.BooksPaged;
import com.bellador.app.model.api.response.content.SingleCategoryResponse;
import com.bellador.app.model.api.response.content.TopLevelCategory;

import java.util.ArrayList;

import app.util6.ApiErrorHandler;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.logging.EventLogger;

public final class BooksResponseCallback<T> implements Callback<T> {
    /**
     * 0 selects the books-page branch in both callbacks; every other value falls to the default
     * branch.
     */
    public final int type;
    public final BooksViewModel viewModel;

    public BooksResponseCallback(BooksViewModel booksViewModel, int i) {
        this.type = i;
        this.viewModel = booksViewModel;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        // Every type logs failures.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                EventLogger.logFailure(apiCall, "call", th, "t", th);
                return;
            default:
                EventLogger.logFailure(apiCall, "call", th, "t", th);
                return;
        }
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse2) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(apiResponse2, "response");
                // The exception built from the response is what ApiErrorHandler.handle receives,
                // together with the response, this callback and the call.
                BelladorApiException belladorApiException = new BelladorApiException(com.bumptech.glide.f_2.U(apiResponse2));
                if (ApiErrorHandler.handle(belladorApiException, apiResponse2, this, apiCall)) {
                    BooksViewModel booksViewModel = this.viewModel;
                    ApiResponse apiResponse = (ApiResponse) apiResponse2.body();
                    // A missing body fails this check with a NullPointerException before any state
                    // changes.
                    Intrinsics.checkNotNull(apiResponse);
                    Object obj = apiResponse.result;
                    // The page is stored on the view model before the event is sent, so the view
                    // model still holds the latest page after the flow returns to OnStarted.
                    booksViewModel.booksPaged = (BooksPaged) obj;
                    Intrinsics.checkNotNullExpressionValue(obj, "response.body()!!.result");
                    BooksPaged paged = (BooksPaged) obj;
                    OnBooksLoaded event = new OnBooksLoaded();
                    event.booksPaged = paged;
                    MutableStateFlow stateFlow = booksViewModel.events;
                    stateFlow.setValue(event);
                    // MutableStateFlow skips a value equal to its current one, and OnBooksLoaded
                    // compares by page; moving back to OnStarted lets a later identical page still
                    // differ from the current value and be emitted.
                    stateFlow.setValue(OnStarted.INSTANCE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(apiResponse2, "response");
                BelladorApiException belladorApiException2 = new BelladorApiException(com.bumptech.glide.f_2.U(apiResponse2));
                if (ApiErrorHandler.handle(belladorApiException2, apiResponse2, this, apiCall)) {
                    BooksViewModel booksViewModel2 = this.viewModel;
                    MutableStateFlow stateFlow2 = booksViewModel2.events;
                    ApiResponse body2 = (ApiResponse) apiResponse2.body();
                    Intrinsics.checkNotNull(body2);
                    // Both the body and its sub-category list pass non-null checks, so a missing
                    // body or list throws a NullPointerException instead of sending an event.
                    ArrayList<TopLevelCategory> subCategories = ((SingleCategoryResponse) body2.result).getSubCategories();
                    Intrinsics.checkNotNull(subCategories);
                    OnSubCategoriesLoaded event2 = new OnSubCategoriesLoaded();
                    event2.categories = subCategories;
                    stateFlow2.setValue(event2);
                    booksViewModel2.events.setValue(OnStarted.INSTANCE);
                    return;
                }
                return;
        }
    }
}
