/*
 * Shows the followers of a profile as a paged list. onCreate builds the adapter, onCreateView
 * inflates and binds the list and loading view, and onViewCreated asks for the first page when the
 * adapter is empty, then attaches the scroll listener. Each request names the user from the
 * EXTRA_USER_ID argument, or the signed-in user when that argument is absent, together with the
 * current page. A successful page is appended and updates totalCount. Near the list's end, the
 * scroll listener bumps page and requests again while fewer than totalCount rows are held.
 * Failures show an error with a retry action on the loading view.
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
import com.bellador.app.model.api.request.profile.GetProfileFollowersRequest;
import com.bellador.app.model.api.response.unused.ProfileFollowersResponse;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import retrofit2.Callback;

import java.io.IOException;

import adapters.FollowersAdapter;

import unnamed.ErrorLogger;

import retrofit2.Call;
import retrofit2.Response;

import retry.RetryListener;

import api.ApiProvider;

import app.pagination.EndlessScrollListener;
import app.account.UserSessionManager;

public class ProfileFollowersFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Starting value shared by totalCount and the scroll listener's second constructor argument.
     */
    public static final int DEFAULT_VALUE = 0;
    @BindView(android.R.id.list)
    public AbsListView mListView;
    @BindView(R.id.loadingHelperView)
    public LoadingHelperView mLoadingHelperView;
    public Unbinder unbinder;

    /**
     * Next page to request; it starts at 1 and grows by one each time onLoadMore runs.
     */
    public int page = 1;
    /**
     * Follower total from the last non-empty page. While it stays 0, for example when the first
     * page is empty, onLoadMore never sends a request.
     */
    public int totalCount = DEFAULT_VALUE;

    /**
     * Created in onCreate rather than with the view, so loaded rows outlive onDestroyView; a
     * recreated view then sees a non-zero count and skips the first-page load.
     */
    public FollowersAdapter adapter;

    public final EndlessScrollListener scrollListener = new EndlessScrollListener(
            5, DEFAULT_VALUE) {
        @Override
        public void onLoadMore(int page, int totalItemsCount) {
            // The field is bumped through the outer this because the page parameter shadows it.
            // Example: with totalCount 45 and 20 rows held, 20 < 45 so the next page is fetched;
            // with 45 rows held, no request is made.
            ProfileFollowersFragment.this.page++;
            if (totalItemsCount < totalCount) {
                loadFollowers();
            }
        }
    };

    public final void loadFollowers() {

        // Loading shows before the call; the callback then hides it or switches to the empty or
        // error state.
        mLoadingHelperView.showLoading();
        ApiProvider.get(getActivity()).getProfileFollowers(
                new GetProfileFollowersRequest(getArguments() != null && getArguments().containsKey("EXTRA_USER_ID") ? getArguments().getLong("EXTRA_USER_ID") : UserSessionManager.instance.getUser().getId(), page))
                .enqueue(new Callback<ProfileFollowersResponse>() {
                    @Override
                    public void onFailure(Call<ProfileFollowersResponse> call, Throwable t) {

                        // Every failure is logged, including non-success responses that onResponse
                        // routes here.
                        ErrorLogger.log(t);

                        // Guards against a callback arriving after the fragment has left its
                        // activity, or after unbind nulled the view, when getString or the view
                        // call would fail.
                        if (getActivity() != null && mLoadingHelperView != null) {

                            // An IOException, such as a failed connection, picks the network
                            // message and anything else picks the generic one. The retry listener
                            // receives the failed call and this same callback, so results of a
                            // retry come back here.
                            mLoadingHelperView.showError(getString(t != null && t instanceof IOException ? R.string.msg_msg_general_network_error : R.string.msg_msg_general_unexpected_error),
                                    new RetryListener<>(call, this));
                        }
                    }

                    @Override
                    public void onResponse(Call<ProfileFollowersResponse> call, Response<ProfileFollowersResponse> response) {

                        if (response.isSuccessful()) {

                            ProfileFollowersResponse body = response.body();

                            if (getActivity() != null) {

                                if (mLoadingHelperView != null) {
                                    mLoadingHelperView.hideLoading();
                                }

                                // An empty page adds nothing. The empty message appears only when
                                // the adapter holds no rows at all, so an empty later page leaves
                                // the earlier rows visible.
                                if (!body.getFollowers().isEmpty()) {
                                    totalCount = body.getFollowerCount();
                                    adapter.addItems(body.getFollowers());
                                } else if (adapter.getCount() == 0 && mLoadingHelperView != null) {
                                    mLoadingHelperView.showEmpty(getString(R.string.msg_empty_list));
                                }
                            }

                        } else {

                            // A non-success HTTP status is wrapped and then handled the same way
                            // as a transport failure.
                            onFailure(call, new ExceptionWithResponse(response));
                        }
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FollowersAdapter(getActivity());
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

        // The first page is requested, unless items are already held, before the scroll listener
        // is attached.
        if (adapter.getCount() == 0) {
            loadFollowers();
        }

        mListView.setOnScrollListener(scrollListener);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
