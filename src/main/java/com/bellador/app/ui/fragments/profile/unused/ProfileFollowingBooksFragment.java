/*
 * Lists the books a profile follows, one page per request. onViewCreated attaches the adapter made
 * in onCreate and calls loadFollowingBooks only while adapter.items is empty. loadFollowingBooks
 * shows the loading view, then queues a GetProfileFollowingRequest for the profile id, the current
 * page and 2, and a ProfileResponseCallback tagged 2 handles the response. The views bound in
 * onCreateView are released in onDestroyView.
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

import adapter.PostsAdapter;
import com.bellador.app.R;
import com.bellador.app.model.api.request.profile.GetProfileFollowingRequest;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import app.network.ApiFactory;

import app.profile.pagination.ScrollLoadMoreListener;
import app.account.UserSessionManager;

public class ProfileFollowingBooksFragment extends Fragment implements AdapterView.OnItemClickListener {

    public static final int DEFAULT_VALUE = 0;

    public int page = 1;
    public int offset = DEFAULT_VALUE;

    public PostsAdapter adapter;

    @BindView(android.R.id.list) AbsListView mListView;
    @BindView(R.id.loadingView) LoadingHelperView mLoadingHelperView;

    public Unbinder unbinder;

    public final ScrollLoadMoreListener scrollListener = new ScrollLoadMoreListener(this, 4);


    @Override public final void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); adapter = new PostsAdapter(getActivity(), 6); }
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	View view =inflater.inflate(R.layout.fragment_profile_following_books, container, false);
        unbinder = ButterKnife.bind(this, view); return view; }
    /**
     * super runs first, then the bound fields are set to null; unbind throws IllegalStateException
     * if it is called again on the same Unbinder.
     */
    @Override public final void onDestroyView() { super.onDestroyView(); unbinder.unbind(); }
    @Override public final void onViewCreated(View view, Bundle savedInstanceState) { mListView.setAdapter(adapter); if (adapter.items.size() == 0) loadFollowingBooks(); mListView.setOnScrollListener(scrollListener); mListView.setOnItemClickListener(this); }
    @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) { }

    /**
     * Example of the profile id: arguments with EXTRA_USER_ID 42 request user 42, while null
     * arguments or a bundle without that key use the id of UserSessionManager.instance's user.
     */
    public final void loadFollowingBooks(){

        mLoadingHelperView.showLoading();

        // The viewed profile comes as EXTRA_USER_ID, as ProfileFragment takes it; without one it is your own.
        ApiFactory.getDefaultApi(getActivity()).getFollowingBooks(
                new GetProfileFollowingRequest(
                        getArguments() != null && getArguments().containsKey("EXTRA_USER_ID") ? getArguments().getLong("EXTRA_USER_ID") : UserSessionManager.instance.getUser().getId(),
                        page,
                        2)).enqueue(new ProfileResponseCallback(this, 2));
    }
}
