/*
 * Shows notifications in a pull-to-refresh list. setupViews binds the layout, creates the posts
 * adapter, and wires the refresh, item-click and header-back handlers. It also hides the left bar
 * button and observes the view model's notificationsData for the view's lifetime. onResume either
 * starts a network load or refills an empty adapter from the cached value. onRefresh clears the
 * adapter and reloads, and onDestroyView drops the binding and cancels any running request.
 */
package app.notifications;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bellador.app.R;

import refresh.RefreshListener;

import app.databinding2.FragmentNotifiationListBinding;

import app.adapter2.ListBaseAdapter;

import app.basefragment.BaseFragment;

import app.callback.FunctionObserver;

import app.callbacks.DispatchLambda;

import app.contest.ViewModelInitializer;

import app.library.adapter2.BelladorPostsAdapter;


import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class NotificationListFragment extends BaseFragment implements RefreshListener {
    public FragmentNotifiationListBinding binding;

    public BelladorPostsAdapter adapter;
    public static final int INITIAL_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_notifiation_list;
    }


    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, 10));

    public final NotificationsViewModel getViewModel() {
        return (NotificationsViewModel) viewModel.getValue();
    }


    @Override
    public final String getScreenName() {
        return null;
    }

    public final int getTitleRes() {
        return 0;
    }

    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final void setupViews() {
        binding = (FragmentNotifiationListBinding) requireBinding();
        adapter = new BelladorPostsAdapter(getActivity(), 3);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.orange_button, R.color.text_grey_light_2, R.color.orange_button, R.color.text_grey_light_2);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new NotificationItemClickHandler(this,0));

        binding.globalBar.setOnHeaderBack(new HeaderBackListener(this));
        ImageView leftBarButton = binding.globalBar.leftBarButton;
        // A header bar without its left button throws here, so the observer below is never
        // attached.
        if (leftBarButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("leftBarButton");
            throw null;
        }
        leftBarButton.setVisibility(View.GONE);
        // Bound to the view lifecycle owner, so the observer stops receiving updates once the view
        // is destroyed.
        getViewModel().notificationsData.observe(getViewLifecycleOwner(), new FunctionObserver(12, new DispatchLambda(this, 5)));
    }

    @Override
    public final void onDestroyView() {
        // After this, onResume dereferences binding without a check, so it relies on a view
        // existing whenever the fragment is resumed and visible.
        binding = null;
        Call request = getViewModel().request;
        if (request != null) {
            // Retrofit reports a cancelled enqueued call through onFailure, which in mode 0 sets
            // notificationsData to null.
            request.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public final void onRefresh() {
        ListBaseAdapter listAdapter = adapter;
        if (listAdapter != null) {
            // Clearing first keeps the old items from staying alongside the reloaded list.
            listAdapter.clear();
        }
        getViewModel().loadNotifications();
    }




    @Override
    public final void onResume() {
        super.onResume();
        // Skips all loading while the fragment is not attached or not visible.
        if (isAdded() && isVisible()) {
            // Null means nothing is cached yet or the last load failed, because the mode-0 failure
            // path stores null; either case triggers a fresh load behind the loading animation.
            if (getViewModel().notificationsData.getValue() == null) {
                binding.loadingAnimation.setVisibility(View.VISIBLE);
                getViewModel().loadNotifications();
                return;
            }
            // Reuse the cached list only when the adapter is still empty
            BaseAdapter baseAdapter = adapter;
            // Example: returning to the screen with items already shown leaves the adapter
            // non-empty, so a new request is made rather than reusing the cached list.
            if (baseAdapter == null || !baseAdapter.isEmpty()) {
                binding.loadingAnimation.setVisibility(View.VISIBLE);
                getViewModel().loadNotifications();
                return;
            }
            ListBaseAdapter listAdapter = adapter;
            if (listAdapter != null) {
                listAdapter.addItems((java.util.List) getViewModel().notificationsData.getValue());
            }
            binding.listView.onLoadFinished();
            binding.loadingAnimation.setVisibility(View.GONE);
        }
    }

}
