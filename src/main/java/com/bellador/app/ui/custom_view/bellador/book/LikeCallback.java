/*
 * Retrofit callback that applies the result of a like toggle to a list item. Kind 0 treats the
 * view as a BookQuoteLayoutView with its topQuote, and any other kind treats it as a
 * BookReviewItemView with its reviewResponse. On a successful reply it re-enables the like
 * control, adjusts the cached like count and liked flag according to the status code, and calls
 * updateLikeState on the view. An unsuccessful HTTP reply is wrapped in ExceptionWithResponse and
 * passed to onFailure. onFailure reports the error, re-enables the control, redraws the like state
 * from the cached flag and shows an error toast.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;

import java.net.HttpURLConnection;

import app.errors.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.persistence.ReaderUtils;

public final class LikeCallback implements Callback {

    /**
     * Selects the view type: 0 for a quote layout, any other value for a review item. The view
     * must be of the matching class, or the casts below throw ClassCastException.
     */
    public final int kind;
    public final ViewGroup view;

    public LikeCallback(ViewGroup view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                // isSuccessful covers every 2xx code, so a success other than 201 or 200
                // re-enables the control but leaves the count and the state unchanged.
                if (response.raw().isSuccessful()) {
                    BookQuoteLayoutView bookQuoteLayoutView = (BookQuoteLayoutView) this.view;
                    bookQuoteLayoutView.likeView.setEnabled(true);
                    // 201 means the like was added, 200 that it was removed
                    if (response.raw().code() == HttpURLConnection.HTTP_CREATED) {
                        // Example: a quote with 12 likes answered with 201 becomes 13 likes and
                        // liked; a later 200 takes it back to 12 likes and not liked.
                        bookQuoteLayoutView.topQuote.setLikeCount(bookQuoteLayoutView.topQuote.getLikeCount() + 1);
                        bookQuoteLayoutView.topQuote.setMemberLikesQuote(true);

                        bookQuoteLayoutView.updateLikeState(true);
                    } else if (response.raw().code() == HttpURLConnection.HTTP_OK) {
                        bookQuoteLayoutView.topQuote.setLikeCount(bookQuoteLayoutView.topQuote.getLikeCount() - 1);
                        bookQuoteLayoutView.topQuote.setMemberLikesQuote(false);

                        bookQuoteLayoutView.updateLikeState(false);
                    }
                } else onFailure(call, new ExceptionWithResponse(response));
                return;
            default:
                // Same logic as case 0, applied to a review item, with belladorCount as the like
                // control.
                if (response.raw().isSuccessful()) {
                    BookReviewItemView bookReviewItemView = (BookReviewItemView) this.view;
                    bookReviewItemView.belladorCount.setEnabled(true);
                    if (response.raw().code() == HttpURLConnection.HTTP_CREATED) {
                        bookReviewItemView.reviewResponse.setLikeCount(bookReviewItemView.reviewResponse.getLikeCount() + 1);
                        bookReviewItemView.reviewResponse.setMemberLikesReview(true);

                        bookReviewItemView.updateLikeState(true);
                    } else if (response.raw().code() == HttpURLConnection.HTTP_OK) {
                        bookReviewItemView.reviewResponse.setLikeCount(bookReviewItemView.reviewResponse.getLikeCount() - 1);
                        bookReviewItemView.reviewResponse.setMemberLikesReview(false);

                        bookReviewItemView.updateLikeState(false);
                    }
                } else onFailure(call, new ExceptionWithResponse(response));
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                ErrorReporter.reportThrowable(t);
                BookQuoteLayoutView bookQuoteLayoutView = (BookQuoteLayoutView) this.view;
                // Skips UI work once the quote view's likeView is gone. The error has already been
                // reported above, so reporting does not depend on this check.
                if (bookQuoteLayoutView.likeView != null) {
                    bookQuoteLayoutView.likeView.setEnabled(true);
                    // topQuote is only changed by a successful response, so after a failure this
                    // redraws the state the quote had before the request.
                    bookQuoteLayoutView.updateLikeState(bookQuoteLayoutView.topQuote.getMemberLikesQuote());

                    // The view's context is cast to FragmentActivity for the toast, so the view
                    // must live in such an activity.
                    ReaderUtils.showErrorToast((FragmentActivity) bookQuoteLayoutView.getContext(), t);
                }
                return;
            default:
                ErrorReporter.reportThrowable(t);
                BookReviewItemView bookReviewItemView = (BookReviewItemView) this.view;
                // belladorCount is nulled by the binding's unbind(), so a reply arriving after that
                // touches no views.
                if (bookReviewItemView.belladorCount != null) {
                    bookReviewItemView.belladorCount.setEnabled(true);
                    bookReviewItemView.updateLikeState(bookReviewItemView.reviewResponse.isMemberLikesReview());

                    ReaderUtils.showErrorToast((FragmentActivity) bookReviewItemView.getContext(), t);
                }
                return;
        }
    }
}
