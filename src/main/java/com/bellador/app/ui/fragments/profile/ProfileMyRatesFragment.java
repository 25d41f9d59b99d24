/*
 * Shows a paged list of a profile's ratings. onCreate builds the adapter once per fragment. Each
 * view creation binds the list and loading helper, and fetches only if the adapter is still empty.
 * loadRatings requests the page held in page, and responses append to the adapter and switch the
 * loading helper between loading, error, empty and hidden. The scroll listener advances page and
 * loads again while fewer rows are shown than ratingCount.
 */
package com.bellador.app.ui.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import unnamed.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import retrofit2.Callback;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.request.profile.GetProfileRatingsRequest;
import com.bellador.app.model.api.response.unused.ProfileRatingResponse;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import java.io.IOException;

import logging.Logger;

import ratings.RatingsAdapter;

import app.errors.ErrorReporter;

import retrofit2.Call;
import retrofit2.Response;

import retry.RetryListener;

import app.pagination.EndlessScrollListener;
import app.account.UserSessionManager;

public class ProfileMyRatesFragment extends Fragment implements AdapterView.OnItemClickListener {
    public static final int defaultSortOrder = 0;

    @BindView(android.R.id.list)
    public AbsListView mListView;

    @BindView(R.id.loading_helper_view)
    public LoadingHelperView mLoadingHelperView;

    /**
     * Set in onCreateView and released in onDestroyView. Between those calls the bound fields are
     * null.
     */
    public Unbinder unbinder;
    public RatingsAdapter ratesAdapter;
    /**
     * One-based page number sent with each request. The scroll listener raises it before each
     * load, and nothing in this class resets it.
     */
    public int page = 1;
    /**
     * Total taken from the latest non-empty response, 0 until one arrives. It decides whether
     * scrolling triggers another load.
     */
    public int ratingCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so loaded ratings survive the view being
        // destroyed and recreated.
        ratesAdapter = new RatingsAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.setAdapter(ratesAdapter);

        // A recreated view finds the adapter already filled and skips the fetch, so the first page
        // is not appended twice.
        if (ratesAdapter.getCount() == 0) {
            loadRatings();
        }

        mListView.setOnScrollListener(endlessScrollListener);
        mListView.setOnItemClickListener(this);
    }

    public final void loadRatings() {
        mLoadingHelperView.showLoading();
        // Every request sends the viewed profile's id (EXTRA_USER_ID, as ProfileFragment takes it; without one your own)
        // together with the current page.
        ApiClient.getService(getActivity()).getProfileRatings(new GetProfileRatingsRequest(getArguments() != null && getArguments().containsKey("EXTRA_USER_ID") ? getArguments().getLong("EXTRA_USER_ID") : UserSessionManager.instance.getUser().getId(), page))
                .enqueue(new Callback<ProfileRatingResponse>() {
                    @Override
                    public void onFailure(Call<ProfileRatingResponse> call, Throwable t) {
                        ErrorReporter.report(t);
                        // Callbacks can arrive after onDestroyView, when unbind has nulled
                        // mLoadingHelperView. The error is still reported, but the UI update is
                        // skipped.
                        if (getView() == null) {
                            return;
                        }
                        // An IOException selects the connection message and any other throwable
                        // the general one. The failed call and this same callback are handed to a
                        // RetryListener for the error view.
                        mLoadingHelperView.showError(
                                getString(t instanceof IOException ? R.string.error_connection : R.string.msg_error_general),
                                new RetryListener<>(call, this));
                    }

                    @Override
                    public void onResponse(Call<ProfileRatingResponse> call, Response<ProfileRatingResponse> response) {
                        if (response.isSuccessful()) {
                            final ProfileRatingResponse responseBody = response.body();
                            // Rows are appended even without a view, because the adapter outlives
                            // it. ratingCount changes only on non-empty pages.
                            if (!responseBody.getRatings().isEmpty()) {
                                // A missing count becomes 0. The scroll listener then never loads
                                // a further page, since no row count is below 0.
                                ratingCount = responseBody.getRatingCount() == null ? 0 : responseBody.getRatingCount().intValue();
                                ratesAdapter.addAll(responseBody.getRatings());
                                if (getView() != null) {
                                    mLoadingHelperView.hide();
                                }
                            } else if (getView() != null) {
                                // An empty first page shows the empty state. An empty later page
                                // only hides the loader, leaving the rows already shown.
                                if (ratesAdapter.getCount() == 0) {
                                    mLoadingHelperView.showEmpty(
                                            getString(R.string.error_no_ratings_available)
                                    );
                                } else {
                                    mLoadingHelperView.hide();
                                }
                            }
                        } else {
                            // A non-2xx response is wrapped and routed through onFailure, so it is
                            // reported and shown on the same path as a network failure.
                            this.onFailure(call, new ExceptionWithResponse(response));
                        }
                    }
                });
    }

    // Loads the next page while fewer items are shown than the total rating count.
    public final EndlessScrollListener endlessScrollListener = new EndlessScrollListener(5, 0) {
        @Override
        public void onLoadMore(int page, int totalItemsCount) {
            // This raises the fragment's page, not the listener's page argument, which is only
            // logged. Example: with ratingCount 23 and 10 rows shown, page goes from 1 to 2 and a
            // request follows. With 23 rows shown, page still rises but no request is sent.
            ProfileMyRatesFragment.this.page++;

            Logger.instance.log("onLoadMore page " + page + " totalItemsCount " + totalItemsCount, new Object[0]);

            if (totalItemsCount < ratingCount) {
                loadRatings();
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
