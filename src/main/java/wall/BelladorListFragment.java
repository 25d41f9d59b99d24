/*
 * Shows the post feed as a list with swipe-to-refresh, four buttons for adding content, and a
 * loading view. onCreate builds the adapter and registers the broadcast receivers before any view
 * exists. onCreateView wires the views. onResume installs the scroll listener and starts a load.
 * onDestroy unregisters the receivers. Each load goes through loadFeed, which sends a news-feed
 * request whose response is handed to ApiCallbackHandler. The receivers change postsAdapter
 * directly, using indexOfPost to find a post by its id.
 */
package wall;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.get.GetPaginatedNewsFeedRequest;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.ui.activities.abjjadyah.SingleAbjjadyahActivity;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import app.basefragment.ExploreFragment;
import broadcast.LocalBroadcasts;
import app.report.ApiCallbackHandler;
import app.profile.pagination.ScrollLoadMoreListener;
import logging.Logs;
import app.network.ApiFactory;
import app.library.adapter2.BelladorPostsAdapter;

public class BelladorListFragment extends ExploreFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used both as the review button's position and as the request code in AddButtonClickListener.
     */
    public static final int defaultFilter = 0;

    public SwipeRefreshLayout refreshLayout;

    public AbsListView listView;

    public Button addReviewButton;

    public Button addQuoteButton;

    public Button addReadingListButton;

    public Button addPostButton;

    public View emptyView;

    public LoadingHelperView loadingView;

    public BelladorPostsAdapter postsAdapter;

    /**
     * onResume skips starting a load while this is true.
     */
    public boolean loading = false;

    /**
     * Type 0, so any intent it receives reloads the feed.
     */
    public final BelladorBroadcastReceiver refreshReceiver = new BelladorBroadcastReceiver(this, 0);

    /**
     * Type 1, registered below for both ACTION_LIKE and ACTION_COMMENT.
     */
    public final BelladorBroadcastReceiver likeReceiver = new BelladorBroadcastReceiver(this, 1);


    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setHasOptionsMenu(true);
        // Created in onCreate, so it exists before the receivers can fire and before onCreateView
        // attaches it to the list.
        this.postsAdapter = new BelladorPostsAdapter(getActivity(), 0);
        LocalBroadcasts.getInstance(getActivity()).register(this.likeReceiver, new IntentFilter("ACTION_LIKE"));
        // The same receiver object is registered a second time, with its own filter for the
        // comment action.
        LocalBroadcasts.getInstance(getActivity()).register(this.likeReceiver, new IntentFilter("ACTION_COMMENT"));
        LocalBroadcasts.getInstance(getActivity()).register(this.refreshReceiver, new IntentFilter("ACTION_REFRESH_UI"));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bellador, container, false);
        this.emptyView = rootView.findViewById(R.id.no_abjadeyyat);
        this.addReviewButton = (Button) rootView.findViewById(R.id.btn_add_review);
        this.addQuoteButton = (Button) rootView.findViewById(R.id.btn_add_quote);
        this.addReadingListButton = (Button) rootView.findViewById(R.id.btn_add_to_reading_list);
        this.addPostButton = (Button) rootView.findViewById(R.id.btn_add_post);
        // Positions 0 to 3 pick the screen id that AddButtonClickListener sends.
        this.addReviewButton.setOnClickListener(new AddButtonClickListener(this, defaultFilter));
        this.addQuoteButton.setOnClickListener(new AddButtonClickListener(this, 1));
        this.addReadingListButton.setOnClickListener(new AddButtonClickListener(this, 2));
        this.addPostButton.setOnClickListener(new AddButtonClickListener(this, 3));
        this.refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_to_refresh);
        this.refreshLayout.setOnRefreshListener(this);
        // The progress indicator cycles through these four colors in order.
        this.refreshLayout.setColorSchemeResources(R.color.orange_button, R.color.text_grey_light_2, R.color.orange_button, R.color.text_grey_light_2);
        this.listView = (AbsListView) rootView.findViewById(android.R.id.list);
        this.listView.setAdapter(this.postsAdapter);
        this.listView.setOnItemClickListener(this);
        this.loadingView = (LoadingHelperView) rootView.findViewById(R.id.loadingView);
        return rootView;
    }


    /**
     * Unregistered in onDestroy, matching the registration in onCreate.
     */
    public void onDestroy() {
        LocalBroadcasts.getInstance(getActivity()).unregister(this.likeReceiver);
        LocalBroadcasts.getInstance(getActivity()).unregister(this.refreshReceiver);
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
        // Loads only while the fragment is added and visible and no load is running. A new scroll
        // listener replaces the old one on every such resume.
        if (isAdded()&& isVisible() && !this.loading) {
            this.listView.setOnScrollListener(new ScrollLoadMoreListener((Object) this, 1));
            // loadFeed shows the loading view when the list has no posts yet.
            loadFeed(com.bumptech.glide.g_2.N());
        }
    }

    public void onItemClick(AdapterView<?> listView, View view, int pos, long id) {
        SinglePostResponse item = (SinglePostResponse) listView.getItemAtPosition(pos);
        Intent intent = new Intent(getActivity(), SingleAbjjadyahActivity.class);

        intent.putExtra("EXTRA_BELLADOR_ITEM", item);
        startActivity(intent);
    }

    /**
     * Clearing first leaves the list empty, so loadFeed shows the full loading view and not just
     * the refresh spinner.
     */
    public void onRefresh() {
        this.postsAdapter.clear();
        loadFeed(com.bumptech.glide.g_2.N());
    }

    /**
     * Turns on the refresh indicator, shows the loading view when no posts are loaded yet, then
     * queues the request. The filter is passed both in the request and to the callback handler.
     */
    public final void loadFeed(String filter) {
        Logs.DEFAULT.tag("ABJJADWALL");
        Logs.DEFAULT.trace();
        // Null checks are needed because a refresh broadcast can call this through onRefresh after
        // onCreate registers the receiver but before onCreateView has created these views.
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(true);
        }
        if (this.postsAdapter.items.size() == 0 && this.loadingView != null) {
            this.loadingView.showLoading();
        }
        ApiFactory.getDefaultApi(getActivity()).getNewsFeed(new GetPaginatedNewsFeedRequest("", filter, "[]")).enqueue(new ApiCallbackHandler(this, filter, 4));
    }

    /**
     * Scans the adapter in order and returns the position of the first post whose id matches, or
     * -1 if none does. For ids [5, 9, 12], id 9 gives 1 and id 7 gives -1.
     */
    public static int indexOfPost(BelladorListFragment parent, long id) {
        for (int pos = 0; pos < parent.postsAdapter.getItemsCount(); pos++) {
            // getId() returns a boxed Long, and longValue unboxes it for the primitive comparison.
            if (((SinglePostResponse) parent.postsAdapter.getItemAt(pos)).getId().longValue() == id) {
                return pos;
            }
        }
        return -1;
    }
}
