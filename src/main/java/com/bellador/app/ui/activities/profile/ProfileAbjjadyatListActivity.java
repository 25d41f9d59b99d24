/*
 * Lists the posts of one member, with pull-to-refresh and loading on scroll. onCreate binds views,
 * reads the member id from EXTRA_ITEM and wires the adapter, refresh and scroll listeners. It then
 * starts the first loadPosts and registers updateReceiver for like and comment broadcasts.
 * loadPosts keeps at most one request in currentCall and hands the page token to
 * ProfileAbjjadyatListCallback, which fills the adapter or shows an error with a retry. onDestroy
 * cancels that request, unregisters the receiver and unbinds the views.
 */
package com.bellador.app.ui.activities.profile;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.get.GetMemberPostsRequest;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.ui.activities.abjjadyah.SingleAbjjadyahActivity;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import com.bumptech.glide.g_2;

import app.network.ApiFactory;

import app.errors.ErrorReporter;

import h.CarModeReceiverBase;

import app.base.RtlBaseActivity;

import app.profile.pagination.ScrollLoadMoreListener;

import retrofit2.Call;

import app.util4.AppUtils;

import app.library.adapter2.BelladorPostsAdapter;

public class ProfileAbjjadyatListActivity extends RtlBaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Registered for ACTION_LIKE and ACTION_COMMENT local broadcasts in onCreate and unregistered
     * in onDestroy.
     */
    public final CarModeReceiverBase updateReceiver = new CarModeReceiverBase(this,6);
    @BindView(R.id.list)
    AbsListView mListView;
    @BindView(R.id.loadingView)
    LoadingHelperView mLoadingHelperView;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    public Unbinder unbinder;
    public BelladorPostsAdapter adapter;
    public long memberId;
    /**
     * The request in flight, kept so a newer load or onDestroy can cancel it.
     */
    public Call currentCall;

    /**
     * Scans the adapter in order and returns the index of the first post with this id, or -1 if
     * none matches; for ids [5, 9] and postId 9 it returns 1. Every item is cast to
     * SinglePostResponse.
     */
    public static int findPositionById(ProfileAbjjadyatListActivity activity, long postId) {
        for (int i = 0; i < activity.adapter.getItemsCount(); i++) {
            SinglePostResponse model = (SinglePostResponse) activity.adapter.getItemAt(i);
            if (model.getId().longValue() == postId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_abjjadyat_list);

        // Binding has to happen before mListView, mLoadingHelperView or mSwipeRefreshLayout are
        // used below; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        // With no extras, the problem is reported and setup stops here, so no adapter is set and
        // no request is made.
        if (getIntent() == null || getIntent().getExtras() == null) {
            ErrorReporter.reportException(new Exception("extra is null"));
            return;
        }
        memberId = getIntent().getExtras().getLong("EXTRA_ITEM");

        if (getActionBar() != null) {
            AppUtils.setupTitleOnlyActionBar(ProfileAbjjadyatListActivity.this, getActionBar(), getString(R.string.abjjadyat));
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adapter = new BelladorPostsAdapter(this, 0);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.orange_button,
                R.color.text_grey_light_2,
                R.color.orange_button,
                R.color.text_grey_light_2
        );
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(new ScrollLoadMoreListener(this, 0));
        // The first load uses the token from g_2.N(), the same one onRefresh restarts from.
        loadPosts(g_2.N());
        LocalBroadcastManager mgr = LocalBroadcastManager.getInstance(this);
        mgr.registerReceiver(updateReceiver, new IntentFilter("ACTION_LIKE"));
        mgr.registerReceiver(updateReceiver, new IntentFilter("ACTION_COMMENT"));
    }

    @Override
    public final void onDestroy() {
        // The pending request is cancelled before the views are unbound. The callback's failure
        // path checks for a finishing activity and a null loading view before touching the UI.
        if (currentCall != null) currentCall.cancel();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);

        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped post is passed whole to SingleAbjjadyahActivity as an extra.
        SinglePostResponse postResponse = (SinglePostResponse) parent.getItemAtPosition(position);
        startActivity(new Intent(this, SingleAbjjadyahActivity.class)
                .putExtra("EXTRA_BELLADOR_ITEM", postResponse));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRefresh() {
        // Clearing first makes loadPosts see an empty list and show the full loading view. The
        // callback appends, so without this the old posts would stay in front of the reloaded
        // ones.
        adapter.clear();
        loadPosts(g_2.N());
    }

    public final void loadPosts(String pageToken) {
        mSwipeRefreshLayout.setRefreshing(true);
        // The full-screen loading view appears only when nothing is listed yet; once items are
        // shown, only the refresh spinner signals loading.
        if (adapter.items.size() == 0) {
            mLoadingHelperView.showLoading();
        }
        // Cancelling the previous call keeps an older, slower response from appending its page
        // after this one.
        if (currentCall != null) currentCall.cancel();
        currentCall = ApiFactory.getDefaultApi(this)
                .getMemberPosts(new GetMemberPostsRequest(memberId, "", pageToken, 10));
        currentCall.enqueue(new ProfileAbjjadyatListCallback(this, pageToken));
    }
}
