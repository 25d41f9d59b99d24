/*
 * Binds NotificationListFragment's list, loading view and swipe refresh layout from its inflated
 * layout, failing at bind time if any id is missing. unbind nulls these fields and throws if
 * called twice. The fragment's network callbacks rely on the swipe refresh field being null
 * afterwards so they skip touching destroyed views. Unlike the subscribe binding, no click
 * listeners are attached here, so unbind has none to clear.
 */
package com.bellador.app.ui.fragments.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import butterknife.internal.Utils;

public class NotificationListFragment_ViewBinding implements Unbinder {
  public NotificationListFragment target;

  @UiThread
  public NotificationListFragment_ViewBinding(NotificationListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.castView(Utils.findRequiredView(source, android.R.id.list, "field 'mListView'"), android.R.id.list, "field 'mListView'", EndlessListView.class);
    target.mLoadingHelperView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingHelperView'"), R.id.loadingView, "field 'mLoadingHelperView'", LoadingHelperView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'"), R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLoadingHelperView = null;
    target.mSwipeRefreshLayout = null;
  }
}
