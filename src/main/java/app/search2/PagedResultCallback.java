/*
 * Handles the responses of the paged author, book and publisher searches that
 * SearchViewModel.search enqueues. Each request gets its own instance, which carries the requested
 * page, the search term and a kind that selects the result type to unpack. When
 * ApiErrorHandler.checkResponse accepts a response and the page is 1, the callback first calls
 * SearchViewModel.logSearchEvent with the total item count and the first item's name or title. It
 * then posts every accepted page to the matching live data on the view model. Failures of any kind
 * go to EventLogger.logFailure.
 */
package app.search2;

import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.response.content.AuthorsPaged;
import com.bellador.app.model.api.response.content.BooksPaged;
import com.bellador.app.model.api.response.content.PublishersPaged;
import com.bellador.app.model.api.response.content.SingleAuthor;
import com.bellador.app.model.api.response.content.SingleCategoryBook;
import com.bellador.app.model.api.response.content.SinglePublisher;

import java.util.ArrayList;

import app.util6.ApiErrorHandler;

import app.logging.EventLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PagedResultCallback implements Callback {
    /**
     * Selects the branch in both callbacks: 0 is authors, 1 is books and any other value is
     * publishers; search passes 2 for publishers.
     */
    public final int kind;
    public final int page;
    public final SearchViewModel viewModel;
    public final String term;

    /**
     * The argument order is page, view model, term, kind, which differs from the field order.
     * Swapping page and kind would still compile but would route the response to the wrong branch
     * and log on the wrong page.
     */
    public PagedResultCallback(int i, SearchViewModel searchViewModel, String str, int i2) {
        this.kind = i2;
        this.page = i;
        this.viewModel = searchViewModel;
        this.term = str;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        String str2 = this.term;
        int i2 = this.page;
        SearchViewModel searchViewModel = this.viewModel;
        switch (i) {
            case 0:
                String str3 = null;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The handler receives this callback and the call along with the response. Only a
                // true result lets the body be read; a false result leaves the live data
                // unchanged.
                if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    ApiResponse apiResponse = (ApiResponse) response.body();
                    // Only page 1 is logged, so loading pages 2, 3 and beyond sends no further
                    // search events for the same term.
                    if (i2 == 1) {
                        // Each step guards against null: a missing body, result or item list gives
                        // a null count and a null first name, which logSearchEvent turns into 0
                        // results and an empty comparison string.
                        AuthorsPaged authorsPaged = apiResponse != null ? (AuthorsPaged) apiResponse.result : null;
                        Integer totalItems = authorsPaged != null ? authorsPaged.getTotalItems() : null;
                        AuthorsPaged authorsPaged2 = apiResponse != null ? (AuthorsPaged) apiResponse.result : null;
                        ArrayList<SingleAuthor> items = authorsPaged2 != null ? authorsPaged2.getItems() : null;
                        SingleAuthor firstOrNull = items != null ? CollectionsKt.firstOrNull(items) : null;
                        if (firstOrNull != null) {
                            str3 = firstOrNull.getName();
                        }
                        // Kind argument 2 marks an author search; logSearchEvent uses it to choose
                        // the tab name and reports the sort as 0.
                        searchViewModel.logSearchEvent(str2, totalItems, 2, str3);
                    }
                    // The whole page replaces the previous value, and the value is null when the
                    // body is missing. Any joining of pages is left to whoever observes
                    // authorsResults.
                    searchViewModel.authorsResults.setValue(apiResponse != null ? (AuthorsPaged) apiResponse.result : null);
                    return;
                }
                return;
            case 1:
                String str4 = null;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    ApiResponse apiResponse2 = (ApiResponse) response.body();
                    // Books report the first item's title rather than a name and use kind argument
                    // 1, the only kind for which logSearchEvent records sortType.
                    if (i2 == 1) {
                        BooksPaged booksPaged = apiResponse2 != null ? (BooksPaged) apiResponse2.result : null;
                        Integer totalItems2 = booksPaged != null ? booksPaged.getTotalItems() : null;
                        BooksPaged booksPaged2 = apiResponse2 != null ? (BooksPaged) apiResponse2.result : null;
                        ArrayList<SingleCategoryBook> bookItems;
                        if (booksPaged2 != null) {
                            bookItems = booksPaged2.getItems();
                        } else {
                            bookItems = null;
                        }
                        SingleCategoryBook singleCategoryBook = bookItems != null ? CollectionsKt.firstOrNull(bookItems) : null;
                        if (singleCategoryBook != null) {
                            str4 = singleCategoryBook.getTitle();
                        }
                        searchViewModel.logSearchEvent(str2, totalItems2, 1, str4);
                    }
                    searchViewModel.booksResults.setValue(apiResponse2 != null ? (BooksPaged) apiResponse2.result : null);
                    return;
                }
                return;
            default:
                String str5 = null;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    ApiResponse apiResponse3 = (ApiResponse) response.body();
                    if (i2 == 1) {
                        PublishersPaged publishersPaged = apiResponse3 != null ? (PublishersPaged) apiResponse3.result : null;
                        Integer totalItems3 = publishersPaged != null ? publishersPaged.getTotalItems() : null;
                        PublishersPaged publishersPaged2 = apiResponse3 != null ? (PublishersPaged) apiResponse3.result : null;
                        ArrayList<SinglePublisher> items2 = publishersPaged2 != null ? publishersPaged2.getItems() : null;
                        SinglePublisher firstOrNull2 = items2 != null ? CollectionsKt.firstOrNull(items2) : null;
                        if (firstOrNull2 != null) {
                            str5 = firstOrNull2.getName();
                        }
                        // Kind argument 3 marks a publisher search, logged under the "publishers"
                        // tab.
                        searchViewModel.logSearchEvent(str2, totalItems3, 3, str5);
                    }
                    // The default kind posts here, not to publishersResults, which only
                    // SearchResultCallback sets.
                    searchViewModel.publishersPagedResults.setValue(apiResponse3 != null ? (PublishersPaged) apiResponse3.result : null);
                    return;
                }
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // All three branches make the same logging call, so the kind does not change how failures
        // are handled.
        switch (kind) {
            case 0:
                EventLogger.logFailure(call, "call", t, "t", t);
                return;
            case 1:
                EventLogger.logFailure(call, "call", t, "t", t);
                return;
            default:
                EventLogger.logFailure(call, "call", t, "t", t);
                return;
        }
    }
}
