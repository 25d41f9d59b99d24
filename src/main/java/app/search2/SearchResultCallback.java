/*
 * Handles responses for the search screen's non-paged requests. Kind 0 reacts to success by
 * reloading the search history, kind 1 delivers that history to featuredBooks, kind 2 fills
 * featuredStatus, and any other kind fills publishersResults. Kinds 1 and 2 are validated with
 * ApiErrorHandler.checkResponseStrict and the others with checkResponse. Nothing is posted unless
 * the check returns true, and failures of any kind go to EventLogger.logFailure.
 */
package app.search2;

import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ApiResponse;

import app.util6.ApiErrorHandler;

import app.logging.EventLogger;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.livedata.SingleLiveEvent;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultCallback<T> implements Callback<T> {
    public final int kind;
    public final SearchViewModel viewModel;

    public SearchResultCallback(SearchViewModel searchViewModel, int i) {
        this.kind = i;
        this.viewModel = searchViewModel;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        SearchViewModel searchViewModel = this.viewModel;
        // Kind 0 chains into loadFeatured, which enqueues a new instance with kind 1, so one
        // successful response here triggers a second request before featuredBooks changes.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    searchViewModel.loadFeatured();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.checkResponseStrict(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    SingleLiveEvent singleLiveEvent = searchViewModel.featuredBooks;
                    Object obj = response.body();
                    // The body is asserted non-null before the cast, so a null body throws here
                    // instead of posting null.
                    Intrinsics.checkNotNull(obj);
                    singleLiveEvent.setValue(((ApiResponse) obj).result);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.checkResponseStrict(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    // Unlike the other branches, featuredStatus receives the whole response body,
                    // not its result field.
                    searchViewModel.featuredStatus.setValue(response.body());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    SingleLiveEvent singleLiveEvent2 = searchViewModel.publishersResults;
                    Object obj2 = response.body();
                    // Here too a null body throws before anything is posted; only the result field
                    // reaches publishersResults.
                    Intrinsics.checkNotNull(obj2);
                    singleLiveEvent2.setValue(((ApiResponse) obj2).result);
                    return;
                }
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // Every kind logs failures the same way.
        switch (this.kind) {
            case 0:
                EventLogger.logFailure(call, "call", t, "t", t);
                return;
            case 1:
                EventLogger.logFailure(call, "call", t, "t", t);
                return;
            case 2:
                EventLogger.logFailure(call, "call", t, "t", t);
                return;
            default:
                EventLogger.logFailure(call, "call", t, "t", t);
                return;
        }
    }
}
