/*
 * Shows a profile's reviews in a list whose posts adapter lives as long as the fragment, while its
 * views are bound and unbound with each view lifecycle. When a view is created and the adapter is
 * empty, loadReviews shows the loading view and enqueues a ratings request.
 * ProfileResponseCallback routes the result back here: it appends the reviews, stores totalCount,
 * and hides the loading view or replaces it with a no-data or error state.
 */
package com.bellador.app.ui.fragments.profile.unused;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.request.profile.GetProfileRatingsRequest;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import app.library.adapter2.BelladorPostsAdapter;

import app.network.ApiFactory;

import app.profile.pagination.ScrollLoadMoreListener;
import app.account.UserSessionManager;

public class ProfileMyReviewsFragment extends Fragment implements AdapterView.OnItemClickListener {
    @BindView(android.R.id.list)
    AbsListView mListView;
    @BindView(R.id.loadingView)
    LoadingHelperView mLoadingHelperView;
    public static final int INITIAL_OFFSET = 0;
    public BelladorPostsAdapter adapter;
    public int page = 1;
    public Unbinder unbinder;
    /**
     * Set by the callback from the response's rating count, or 0 when that count is null.
     */
    public int totalCount = 0;

    public final void loadReviews() {
        mLoadingHelperView.showLoading();
        // The request uses the current page, which starts at 1, together with the viewed profile's id (EXTRA_USER_ID, as
        // ProfileFragment takes it; without one your own).
        GetProfileRatingsRequest body = new GetProfileRatingsRequest(getArguments() != null && getArguments().containsKey("EXTRA_USER_ID") ? getArguments().getLong("EXTRA_USER_ID") : UserSessionManager.instance.getUser().getId(), page);
        // Code 5 is none of the callback's explicit cases 0 to 4, so its default branch handles
        // the result and casts the fragment to this class.
        ApiFactory.getDefaultApi(getActivity()).getProfileRatings(body).enqueue(new ProfileResponseCallback(this, 5));
    }


    public final ScrollLoadMoreListener scrollListener = new ScrollLoadMoreListener(this, 7);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here rather than in onCreateView, so loaded items survive when
        // the view is recreated.
        adapter = new BelladorPostsAdapter(getActivity(), 9);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_my_reviews, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the callback checks mLoadingHelperView for null, so a
        // response arriving after this point leaves the view alone.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        mListView.setAdapter(adapter);
        // Loading only when the adapter is empty keeps a recreated view from appending the same
        // page again.
        if (adapter.items.size() == 0) {
            loadReviews();
        }
        mListView.setOnScrollListener(scrollListener);
        mListView.setOnItemClickListener(this);

    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
