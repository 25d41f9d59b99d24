/*
 * Receives one page of quotes or reviews for a browse screen and applies it to the activity that
 * sent the request. The type fixed at construction picks the branch. A type of 0 casts the
 * activity to the quotes screen and expects a list of TopQuote, and any other value casts it to
 * the reviews screen and expects a BookInfoResponse. A page is applied only while the activity's
 * requestCounter equals this callback's requestId, and an empty page clears hasMore. Unsuccessful
 * HTTP replies go through onFailure, which reports the error and shows a retry carrying requestId,
 * pageIndex and the same type.
 */
package com.bellador.app.ui.activities.book;

import com.bellador.app.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.errors.ErrorReporter;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;
import listeners.RetryClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles a page of quotes (type 0) or reviews (any other type) for the browse-all screens.
 */
public final class BrowseAllCallback implements Callback {
    /**
     * The screen that sent the request, which must be the quotes activity when type is 0 and the
     * reviews activity otherwise, or the casts below fail.
     */
    public final BookBrowseAllActivity activity;
    /**
     * Filled by loadData with its category argument and compared with the activity's
     * requestCounter before a page is applied.
     */
    public final int requestId;
    public final int pageIndex;

    public BrowseAllCallback(BookBrowseAllActivity activity, int requestId, int pageIndex, int type) {
        this.activity = activity;
        this.requestId = requestId;
        this.pageIndex = pageIndex;

        this.type = type;
    }
    /**
     * Set only by the constructor, and it fixes which activity class both onResponse and onFailure
     * cast to.
     */
    public final int type;

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Call call, Response response) {
        int type = this.type;
        switch (type) {
            case 0:
                BookBrowseAllQuotesActivity activity2 = (BookBrowseAllQuotesActivity) activity;
                // A screen that is finishing, destroyed or already unbound ignores the reply.
                if (!activity2.isFinishing() && !activity2.isDestroyed() && activity2.mLoadingView != null) {
                    if (response.raw().isSuccessful()) {
                        List<TopQuote> body = (ArrayList<TopQuote>) response.body();
                        // The loading view is hidden before the request-id check, so even a page
                        // that is dropped ends the loading state.
                        activity2.mLoadingView.hide();

                        // Only apply the page if it belongs to the current request.
                        if (activity2.requestCounter == requestId) {
                            if (!body.isEmpty()) {
                                for (TopQuote quote : body) {
                                    // Every quote's book info gets the screen's average rating,
                                    // and ratingAvg is widened to double here.
                                    quote.getBookInfo().setAverageRating((double) activity2.browseData.ratingAvg);
                                }

                                activity2.adapter.addItems(body);
                                activity2.mListView.onLoadMoreComplete();
                            } else {
                                // An empty page marks the end of the list, and nothing in this
                                // class sets hasMore back to true.
                                activity2.hasMore = false;
                                activity2.mListView.onLoadMoreComplete();
                            }
                        }
                    } else {
                        // A reply with a non-2xx status becomes an ExceptionWithResponse, so it
                        // gets the same error view and retry as a network failure.
                        onFailure(call, new ExceptionWithResponse(response));
                    }
                }
                break;
            default:
                BookBrowseAllReviewsActivity activity1 = (BookBrowseAllReviewsActivity) activity;
                // A finishing screen, or one whose views were unbound (null mLoadingView), makes
                // the reply a no-op.
                if (activity1 != null && !activity1.isFinishing() && activity1.mLoadingView != null) {
                    if (response.raw().isSuccessful()) {
                        BookInfoResponse body = (BookInfoResponse) response.body();
                        activity1.mLoadingView.hide();
                        if (activity1.requestCounter == requestId) {
                            // The review adapter receives browseData on each accepted page, before
                            // the reviews are added.
                            activity1.reviewAdapter.browseData = activity1.browseData;
                            if (!body.getReviews().isEmpty()) {
                                List<SingleReviewResponse> data = body.getReviews();
                                // The list is added through the base adapter field, which holds
                                // the same object as reviewAdapter.
                                activity1.adapter.addItems(data);
                                activity1.mListView.onLoadMoreComplete();
                            } else {
                                activity1.hasMore = false;
                                activity1.mListView.onLoadMoreComplete();
                            }
                        }
                    } else {
                        onFailure(call, new ExceptionWithResponse(response));
                    }
                }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // error_unknown is the default message, and only an IOException switches it to the
        // no-network string.
        int error = R.string.error_unknown;
        int type = this.type;
        switch (type) {
            case 0:
                // Every failure is reported, including the HTTP errors that onResponse routes
                // here.
                ErrorReporter.reportThrowable(throwable);
                BookBrowseAllQuotesActivity activity2 = (BookBrowseAllQuotesActivity) activity;
                // Only the null check on the loading view guards this path, so after unbind no
                // error is shown.
                if (activity2.mLoadingView != null) {
                    boolean noConnection = false;
                    if (throwable != null && throwable instanceof IOException) {
                        noConnection = true;
                    }
                    if (noConnection) {
                        error = R.string.error_no_network_connection;
                    }
                    // The retry listener gets this callback with the same request id and page, and
                    // 0 for the quote branch.
                    activity2.mLoadingView.showError(activity2.getString(error), new RetryClickListener(this, requestId, pageIndex, 0));
                }
                break;
            default:
                ErrorReporter.reportThrowable(throwable);
                BookBrowseAllReviewsActivity activity1 = (BookBrowseAllReviewsActivity) activity;
                if (activity1.mLoadingView != null) {
                    boolean noConnection = false;
                    if (throwable != null && throwable instanceof IOException) {
                        noConnection = true;
                    }
                    if (noConnection) {
                        error = R.string.error_no_network_connection;
                    }
                    // Same as the quote branch, but with 1 so a retry goes back to the reviews
                    // path.
                    activity1.mLoadingView.showError(activity1.getString(error), new RetryClickListener(this, requestId, pageIndex, 1));
                }
                break;
        }
    }
}
