/*
 * Shows the user's notifications in an endless list, loaded through the API client and refreshed
 * by swipe or when the fragment becomes visible. setUserVisibleHint and onRefresh clear the
 * adapter and call loadNotifications, whose callback either fills the adapter or shows an error
 * with a retry option on the loading view. Tapping an item marks it read both locally and on the
 * server, then opens its details. Views are bound in onCreateView and unbound in onDestroyView,
 * after which the callbacks find null views and skip UI work.
 */
package com.bellador.app.ui.fragments.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.request.notification.MakeNotificationReadRequest;
import com.bellador.app.model.api.response.notification.NotificationsResponse;
import com.bellador.app.ui.activities.notifiation.NotificationDetailsActivity;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import base.BaseFragment;
import unnamed.EndlessScrollListener;
import unnamed.ErrorLogger;
import retrofit2.Response;
import unnamed.Logger;
import unnamed.NotificationsAdapter;
import unnamed.NotificationsLoadMoreListener;
import retry.RetryListener;
import unnamed.ScrollListener;

/**
 * Lists the user's notifications and opens the details of a tapped notification.
 */
public class NotificationListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    public static final int DEFAULT_POSITION = 0;

    @BindView(android.R.id.list) public EndlessListView mListView;
    @BindView(R.id.loadingView) public LoadingHelperView mLoadingHelperView;
    @BindView(R.id.swipe_to_refresh) public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Changed only by setUserVisibleHint while resumed; when it is already true, onViewCreated
     * skips the scroll listener and the initial loading indicator.
     */
    public boolean visibleToUser = false;

    public Unbinder unbinder;



    /**
     * Created once in onCreate, so its items outlive view recreation until a refresh or a
     * visibility change clears them.
     */
    public NotificationsAdapter adapter;

    /**
     * Stays null when the host is not a MainTabbedActivity, and onViewCreated then skips the
     * scroll listener setup.
     */
    public MainTabbedActivity mainActivity;

    /**
     * The latest notifications request, kept so onDestroyView can cancel it; each load overwrites
     * it without cancelling the previous one.
     */
    public Call<ArrayList<NotificationsResponse>> notificationsCall;



    //region Lifecycle


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A host of any other type makes the cast throw; the exception is logged and
            // mainActivity stays null, so the attach does not crash.
            mainActivity = (MainTabbedActivity) context;
        } catch (Exception error) {
            ErrorLogger.logException(error);
            error.printStackTrace();
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        adapter = new NotificationsAdapter(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notifiation_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Logger.tag("TESTREADER").d("onCreateView @ NotificationsFragment");

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.orange_button, R.color.text_grey_light_2,
                R.color.orange_button, R.color.text_grey_light_2);

        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(onItemClickListener);

        // This early return leaves the list without a scroll listener and without the loading
        // indicator when the host type is wrong or visibleToUser is already true.
        if (mainActivity == null || visibleToUser) {
            return;
        }


        ScrollListener scrollListener = new EndlessScrollListener(this);
        mListView.setOnScrollListener(scrollListener);
        if (mainActivity != null) {
            scrollListener.loadMoreListener = new NotificationsLoadMoreListener(this);
        }

        // The loading indicator stays until a successful response hides it or a failure replaces
        // it with an error.
        mLoadingHelperView.showLoading();
    }



    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views first, so any callback that still arrives sees
        // mSwipeRefreshLayout as null and returns early.
        unbinder.unbind();

        if (notificationsCall != null) {
            // A cancelled Retrofit call reports an IOException to onFailure, which logs it and
            // then returns because the views are already unbound.
            notificationsCall.cancel();
        }

        super.onDestroyView();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
    }


    //endregion

    //region Load Notifications


    public final void loadNotifications() {

        // Retrofit delivers the result to notificationsCallback on the main thread; the call is
        // stored so it can be cancelled or handed to a retry.
        notificationsCall = ApiClient.getService(getActivity()).getNotifications();
        notificationsCall.enqueue(notificationsCallback);
    }

    @Override
    public void onRefresh () {
        // Clearing first means the list is empty while the refresh runs.
        adapter.clear();
        loadNotifications();
    }

    //endregion

    //region List Item Click Listener


    public final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NotificationsResponse selected = (NotificationsResponse) parent.getItemAtPosition(position);


            // The server update is not awaited: the item is flagged read and the list redrawn at
            // once, and readCallback only reports failures, so a failed request still leaves the
            // local flag set.
            ApiClient.getService(getActivity()).markNotificationRead(new MakeNotificationReadRequest(selected.getId())).enqueue(readCallback);
            selected.setIsRead(true);
            adapter.notifyDataSetChanged();
            Intent intent = new Intent(getActivity(), NotificationDetailsActivity.class);
            intent.putExtra("EXTRA_ITEM", selected);

            startActivity(intent);
        }
    };


    //endregion

    //region Callbacks


    public final Callback<ArrayList<NotificationsResponse>> notificationsCallback = new Callback<ArrayList<NotificationsResponse>>() {
        @Override
        public void onFailure(Call<ArrayList<NotificationsResponse>> call, Throwable t) {
            // Every failure is reported before the view check, including the one raised by
            // cancelling the call in onDestroyView.
            ErrorLogger.reportException(t);
            if (mSwipeRefreshLayout == null) {
                return; // View destroyed, ignore.
            }

            mSwipeRefreshLayout.setRefreshing(false); // Cancel animation
            // An IOException, such as lost connectivity, gets the network message; any other
            // error, including an unsuccessful HTTP status wrapped by onResponse, gets the generic
            // one. RetryListener receives the failed call and this callback, so a retry goes
            // through the same handling.
            mLoadingHelperView.showError(t instanceof IOException ? getString(R.string.error_no_network_connection) : getString(R.string.error_unknown), new RetryListener<>(call, this));
        }

        @Override
        public void onResponse(Call<ArrayList<NotificationsResponse>> call, Response<ArrayList<NotificationsResponse>> response) {
            // A response counts only when the fragment is still attached, the HTTP status is
            // successful and the views exist. For example, a 500 response becomes an
            // ExceptionWithResponse passed to onFailure, which shows the unknown error message.
            if (getActivity() != null && isAdded() && !isDetached() && response.isSuccessful()
                    && mSwipeRefreshLayout != null) { // null if this view is destroyed
                mSwipeRefreshLayout.setRefreshing(false); // Cancel animation
                adapter.setItems(response.body());
                mListView.onLoadingFinished();
                mLoadingHelperView.hide();
            } else {
                onFailure(call, new ExceptionWithResponse(response));
            }
        }
    };

    /**
     * Handles the result of marking a notification read; it changes no UI and only reports network
     * errors and unsuccessful statuses.
     */
    public final Callback<String> readCallback = new Callback<String>() {
        @Override
        public void onFailure(Call<String> call, Throwable t) {
            ErrorLogger.reportException(t);
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {

            if (!response.isSuccessful()) {
                ErrorLogger.reportException(new ExceptionWithResponse(response));
            }

        }
    };



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints received while the fragment is not resumed are ignored and leave visibleToUser
        // unchanged, so a visibility load only happens for a resumed fragment that has a view.
        if (isResumed()) {
            if (getView() != null && isVisibleToUser) {
                visibleToUser = true;

                // Each time the fragment becomes visible, the list is cleared and reloaded from
                // the server.
                adapter.clear();
                mLoadingHelperView.showLoading();
                loadNotifications();
            } else
                visibleToUser = false;
        }
    }

    //endregion
}
