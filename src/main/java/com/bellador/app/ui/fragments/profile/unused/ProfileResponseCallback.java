/*
 * Handles the results of profile list requests for several fragments; the integer code given at
 * construction decides which fragment class the stored fragment is cast to and which response type
 * the body is read as. A successful HTTP response hides the loading view, stores a count in the
 * fragment and appends the page to its adapter, or shows a no-data message when both the page and
 * the adapter are empty. An unsuccessful response is wrapped and passed to onFailure, which
 * reports the throwable and shows an error with a click dispatcher. The code and the fragment must
 * match, or the casts throw ClassCastException.
 */
package com.bellador.app.ui.fragments.profile.unused;

import androidx.fragment.app.Fragment;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.unused.ProfileFollowersResponse;
import com.bellador.app.model.api.response.unused.ProfileFollowingAuthorResponse;
import com.bellador.app.model.api.response.unused.ProfileFollowingBookResponse;
import com.bellador.app.model.api.response.unused.ProfileFollowingReadersResponse2;
import com.bellador.app.model.api.response.unused.ProfileFollowingResponse;
import com.bellador.app.model.api.response.unused.ProfileRatingResponse;
import com.bellador.app.model.api.response.unused.ProfileReviewsResponse;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import app.errors.ErrorReporter;

import java.io.IOException;

import app.bookdetails2.ViewClickDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileResponseCallback implements Callback {

    /**
     * Codes 0 to 4 each have their own branch in both methods; any other value, such as the 5
     * passed by ProfileMyReviewsFragment, takes the default branch for reviews.
     */
    public final int type;
    /**
     * The fragment is kept by reference, so each branch checks mLoadingHelperView for null before
     * touching it, in case the view was destroyed before the response arrived.
     */
    public final Fragment fragment;

    public ProfileResponseCallback(Fragment fragment, int i) {
        type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int type = this.type;
        Fragment fragment = this.fragment;

        // Nothing follows the switch, so break and return inside a branch both end the method.
        switch (type) {

            case 0:
                // When response.raw().isSuccessful() is false, the response is wrapped in ExceptionWithResponse
                // and handed to onFailure. Both paths therefore end in the same error view.
                if (response.raw().isSuccessful()) {
                    ProfileFollowersResponse body = (ProfileFollowersResponse) response.body();
                    ProfileFollowersFragment fragment1 = (ProfileFollowersFragment) fragment;
                    // Only this branch skips all work once the fragment has no activity, when
                    // resolving strings with getString would fail.
                    if (fragment1.getActivity() != null) {
                        if (fragment1.mLoadingHelperView != null) {
                            // The view is hidden before the page is checked, so it is cleared even
                            // when the page adds nothing.
                            fragment1.mLoadingHelperView.hide();
                        }
                        if (!body.getFollowers().isEmpty()) {
                            // offset takes the server's total follower count, not the number of
                            // items received: a page of 20 out of 150 followers sets it to 150.
                            fragment1.offset = body.getFollowerCount();
                            fragment1.adapter.addItems(body.getFollowers());
                            break;
                        } else if (fragment1.adapter.items.size() == 0 && fragment1.mLoadingHelperView != null) {
                            fragment1.mLoadingHelperView.showNoData(fragment1.getString(R.string.no_data));
                            break;
                        }
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
                return;

            case 1:
                if (response.raw().isSuccessful()) {
                    // The body is read through the shared ProfileFollowingResponse type, which
                    // cases 2 and 3 also use, so getFollowing and getCurrentFilterTotalCount come
                    // from it.
                    ProfileFollowingResponse body = (ProfileFollowingAuthorResponse) response.body();
                    ProfileFollowingAuthorsFragment fragment1 = (ProfileFollowingAuthorsFragment) fragment;
                    if (fragment1.mLoadingHelperView != null) {
                        fragment1.mLoadingHelperView.hide();
                    }
                    if (!body.getFollowing().isEmpty()) {
                        // A null filtered total falls back to 0, as in cases 2 and 3.
                        fragment1.offset = body.getCurrentFilterTotalCount() != null ? body.getCurrentFilterTotalCount().intValue() : 0;
                        fragment1.adapter.addItems(body.getFollowing());
                        break;
                    } else if (fragment1.adapter.items.size() == 0 && fragment1.mLoadingHelperView != null) {
                        fragment1.mLoadingHelperView.showNoData(fragment1.getString(R.string.no_data));
                        break;
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
                return;

            case 2:
                if (response.raw().isSuccessful()) {
                    ProfileFollowingResponse body = (ProfileFollowingBookResponse) response.body();
                    ProfileFollowingBooksFragment fragment1 = (ProfileFollowingBooksFragment) fragment;
                    if (fragment1.mLoadingHelperView != null) {
                        fragment1.mLoadingHelperView.hide();
                    }
                    if (!body.getFollowing().isEmpty()) {
                        fragment1.offset = body.getCurrentFilterTotalCount() != null
                                ? body.getCurrentFilterTotalCount().intValue()
                                : 0;
                        fragment1.adapter.addItems(body.getFollowing());
                        break;
                    } else if (fragment1.adapter.items.size() == 0) {
                        if (fragment1.mLoadingHelperView != null)
                            fragment1.mLoadingHelperView.showNoData(fragment1.getString(R.string.no_data));
                        break;
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
                return;

            case 3:
                if (response.raw().isSuccessful()) {
                    ProfileFollowingResponse body = (ProfileFollowingReadersResponse2) response.body();
                    ProfileFollowingReadersFragment fragment1 = (ProfileFollowingReadersFragment) fragment;
                    if (fragment1.mLoadingHelperView != null) {
                        fragment1.mLoadingHelperView.hide();
                    }
                    if (!body.getFollowing().isEmpty()) {
                        fragment1.offset = body.getCurrentFilterTotalCount() != null ? body.getCurrentFilterTotalCount().intValue() : 0;
                        fragment1.adapter.addItems(body.getFollowing());
                        break;
                    } else if (fragment1.adapter.items.size() == 0 && fragment1.mLoadingHelperView != null) {
                        fragment1.mLoadingHelperView.showNoData(fragment1.getString(R.string.no_data));
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
                return;

            case 4:
                if (response.raw().isSuccessful()) {
                    ProfileRatingResponse body = (ProfileRatingResponse) response.body();
                    // Here the loading view is hidden only after the page has been handled.
                    if (!body.getRatings().isEmpty()) {
                        ProfileMyRatesFragment fragment1 = (ProfileMyRatesFragment) fragment;
                        // The ratings count goes into offset with the same fallback to 0 when it
                        // is null.
                        fragment1.offset = body.getRatingCount() != null ? body.getRatingCount().intValue() : 0;
                        fragment1.adapter.addItems(body.getRatings());
                        if (fragment1.mLoadingHelperView != null) {
                            fragment1.mLoadingHelperView.hide();
                        }
                        break;
                    } else {
                        ProfileMyRatesFragment fragment1 = (ProfileMyRatesFragment) fragment;
                        // Without a bound loading view, nothing more is done for an empty page,
                        // because the no-data message has nowhere to go.
                        if (fragment1.mLoadingHelperView == null) {
                            break;
                        }
                        fragment1.mLoadingHelperView.hide();
                        // After hiding, the view stays hidden when earlier pages are present and
                        // switches to no-data only when the list is entirely empty.
                        if (fragment1.adapter.items.size() == 0) {
                            fragment1.mLoadingHelperView.showNoData(fragment1.getString(R.string.no_data));
                            break;
                        }
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
                return;

            default:
                if (response.raw().isSuccessful()) {
                    ProfileReviewsResponse body = (ProfileReviewsResponse) response.body();
                    if (!body.getReviews().isEmpty()) {
                        ProfileMyReviewsFragment fragment1 = (ProfileMyReviewsFragment) fragment;
                        // Reviews store the rating count, or 0 when it is null, in totalCount
                        // rather than in an offset field.
                        fragment1.totalCount = body.getRatingCount() != null ? body.getRatingCount().intValue() : 0;
                        // Items are appended before the loading view is hidden, the reverse of the
                        // order in cases 0 to 3.
                        fragment1.adapter.addItems(body.getReviews());
                        if (fragment1.mLoadingHelperView != null) {
                            fragment1.mLoadingHelperView.hide();
                        }
                        break;
                    } else {
                        ProfileMyReviewsFragment fragment1 = (ProfileMyReviewsFragment) fragment;
                        // As in case 4, an unbound loading view ends the handling of an empty
                        // page.
                        if (fragment1.mLoadingHelperView == null) {
                            break;
                        }
                        fragment1.mLoadingHelperView.hide();
                        if (fragment1.adapter.items.size() == 0) {
                            fragment1.mLoadingHelperView.showNoData(fragment1.getString(R.string.no_data));
                            break;
                        }
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int type = this.type;
        Fragment fragment = this.fragment;

        // Every branch reports the throwable first, even when the view is already gone and nothing
        // else happens.
        switch (type) {
            case 0:
                ErrorReporter.reportThrowable(throwable);
                ProfileFollowersFragment fragment1 = (ProfileFollowersFragment) fragment;
                // Case 0 also needs an attached activity before it resolves the strings for the
                // error.
                if (fragment1.getActivity() != null && fragment1.mLoadingHelperView != null) {
                    fragment1.mLoadingHelperView.showError(
                            throwable != null && throwable instanceof IOException
                                    ? fragment1.getString(R.string.error_no_network_connection)
                                    : fragment1.getString(R.string.error_unknown),

                            new ViewClickDispatcher(this, 6)
                    );
                }
                return;

            case 1:
                ErrorReporter.reportThrowable(throwable);
                ProfileFollowingAuthorsFragment fragment2 = (ProfileFollowingAuthorsFragment) fragment;
                // Without the loading view there is nowhere to show the error, so the branch
                // returns after reporting.
                if (fragment2.mLoadingHelperView == null) {
                    return;
                }
                fragment2.mLoadingHelperView.showError(
                        throwable != null && throwable instanceof IOException
                                ? fragment2.getString(R.string.error_no_network_connection)
                                : fragment2.getString(R.string.error_unknown),

                        new ViewClickDispatcher(this, 7)
                );
                return;

            case 2:
                ErrorReporter.reportThrowable(throwable);
                ProfileFollowingBooksFragment fragment3 = (ProfileFollowingBooksFragment) fragment;
                if (fragment3.mLoadingHelperView != null) {
                    fragment3.mLoadingHelperView.showError(
                            throwable != null && throwable instanceof IOException
                                    ? fragment3.getString(R.string.error_no_network_connection)
                                    : fragment3.getString(R.string.error_unknown),

                            new ViewClickDispatcher(this, 8)
                    );
                }
                return;

            case 3:
                ErrorReporter.reportThrowable(throwable);
                ProfileFollowingReadersFragment fragment4 = (ProfileFollowingReadersFragment) fragment;
                if (fragment4.mLoadingHelperView == null) {
                    return;
                }
                fragment4.mLoadingHelperView.showError(
                        throwable != null && throwable instanceof IOException
                                ? fragment4.getString(R.string.error_no_network_connection)
                                : fragment4.getString(R.string.error_unknown),

                        new ViewClickDispatcher(this, 9)
                );
                return;

            case 4:
                ErrorReporter.reportThrowable(throwable);
                ProfileMyRatesFragment fragment5 = (ProfileMyRatesFragment) fragment;
                if (fragment5.mLoadingHelperView == null) {
                    return;
                }
                fragment5.mLoadingHelperView.showError(
                        throwable != null && throwable instanceof IOException
                                ? fragment5.getString(R.string.error_no_network_connection)
                                : fragment5.getString(R.string.error_unknown),

                        new ViewClickDispatcher(this, 10)
                );
                return;

            default:
                // Reached both for a failed reviews request and for an unsuccessful reviews
                // response redirected from onResponse.
                ErrorReporter.reportThrowable(throwable);
                ProfileMyReviewsFragment fragment6 = (ProfileMyReviewsFragment) fragment;
                if (fragment6.mLoadingHelperView == null) {
                    return;
                }
                fragment6.mLoadingHelperView.showError(
                        throwable != null && throwable instanceof IOException
                                ? fragment6.getString(R.string.error_no_network_connection)
                                : fragment6.getString(R.string.error_unknown),

                        new ViewClickDispatcher(this, 11)
                );
                return;
        }
    }
}
