/*
 * Lists the readers a profile follows, fetching them page by page into an adapter that survives
 * view rebuilds. The first page is requested in onViewCreated if the adapter is empty, and the
 * scroll listener is attached afterwards. That listener raises page and asks for more while fewer
 * rows than totalCount are held. Each callback appends rows, shows the empty message when nothing
 * has loaded, or shows an error with a retry action. It skips the loading view once that view has
 * been unbound.
 */
package com.bellador.app.ui.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.request.profile.GetProfileFollowingRequest;
import com.bellador.app.model.api.response.unused.ProfileFollowingReadersResponse2;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import retrofit2.Callback;

import java.io.IOException;

import adapters.FollowingReadersAdapter;

import logging.Logger;

import unnamed.ErrorLogger;

import retrofit2.Call;
import retrofit2.Response;

import retry.RetryListener;

import api.ApiProvider;

import app.account.UserSessionManager;

import app.pagination.EndlessScrollListener;

public class ProfileFollowingReadersFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Initial value for totalCount and the scroll listener's second constructor argument.
     */
    public static final int DEFAULT_VALUE = 0;
    @BindView(android.R.id.list)
    public AbsListView mListView;
    @BindView(R.id.loadingHelperView)
    public LoadingHelperView mLoadingHelperView;
    public Unbinder unbinder;

    /**
     * Page number sent with the next request; it starts at 1 and rises on each onLoadMore call.
     */
    public int page = 1;
    /**
     * Reader total from the latest non-empty page; a value of 0 means onLoadMore never loads more.
     */
    public int totalCount = DEFAULT_VALUE;

    /**
     * Made in onCreate so that rows kept across onDestroyView stop a repeat first-page load.
     */
    public FollowingReadersAdapter adapter;

    public final EndlessScrollListener scrollListener = new EndlessScrollListener(
            5, DEFAULT_VALUE) {
        @Override
        public void onLoadMore(int page, int totalItemsCount) {
            // Increments the fragment's field, since the page parameter hides it; the log prints
            // that parameter beside the row count.
            ProfileFollowingReadersFragment.this.page++;
            Logger.instance.log("onLoadMore page " + page + " totalItemsCount " + totalItemsCount);
            // Example: with 40 readers reported and 20 rows held, the next page loads; once 40
            // rows are held, none does.
            if (totalItemsCount < totalCount) {
                loadFollowingReaders();
            }
        }
    };

    public final void loadFollowingReaders() {

        mLoadingHelperView.showLoading();
        // Third argument is 0 here, where the authors and books lists pass 1 and 2.
        ApiProvider.get(getActivity()).getFollowingReaders(
                // The viewed profile comes as EXTRA_USER_ID, as ProfileFragment takes it; without one it is your own.
                new GetProfileFollowingRequest(getArguments() != null && getArguments().containsKey("EXTRA_USER_ID") ? getArguments().getLong("EXTRA_USER_ID") : UserSessionManager.instance.getUser().getId(), page, 0))
                .enqueue(new Callback<ProfileFollowingReadersResponse2>() {
                    @Override
                    public void onFailure(Call<ProfileFollowingReadersResponse2> call, Throwable t) {

                        // Non-success statuses reach this point too, wrapped by onResponse.
                        ErrorLogger.log(t);

                        // A failure arriving after onDestroyView finds the view nulled and is only
                        // logged.
                        if (mLoadingHelperView == null) {
                            return;
                        }

                        // An IOException shows the network message and anything else shows the
                        // generic one. Retry reuses this call and this callback.
                        mLoadingHelperView.showError(getString(t != null && t instanceof IOException ? R.string.msg_msg_general_network_error : R.string.msg_msg_general_unexpected_error),
                                new RetryListener<>(call, this));
                    }

                    @Override
                    public void onResponse(Call<ProfileFollowingReadersResponse2> call, Response<ProfileFollowingReadersResponse2> response) {

                        if (response.isSuccessful()) {

                            ProfileFollowingReadersResponse2 body = response.body();

                            if (mLoadingHelperView != null) {
                                mLoadingHelperView.hideLoading();
                            }

                            // Rows are added only from a non-empty page. An empty page shows the
                            // empty message only if the adapter is still empty.
                            if (!body.getFollowing().isEmpty()) {
                                // A null total is stored as 0, which stops further paging.
                                totalCount = body.getCurrentFilterTotalCount() == null ? 0 : body.getCurrentFilterTotalCount().intValue();
                                adapter.addItems(body.getFollowing());
                            } else if (adapter.getCount() == 0 && mLoadingHelperView != null) {
                                mLoadingHelperView.showEmpty(getString(R.string.msg_empty_list));
                            }


                        } else {

                            // Any non-success HTTP status takes the same error path as a failed
                            // connection.
                            onFailure(call, new ExceptionWithResponse(response));
                        }
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FollowingReadersAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bellador_profile_item, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mListView.setAdapter(adapter);

        // Rows kept in the adapter from before a view rebuild make this first request unnecessary.
        if (adapter.getCount() == 0) {
            loadFollowingReaders();
        }

        // Attached only after the first request has been sent, so scrolling cannot trigger a load
        // ahead of it.
        mListView.setOnScrollListener(scrollListener);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
