/*
 * Connects the three @BindView fields of ProfileAbjjadyatListActivity to views found under a given
 * root view, and clears them again. The constructor looks up each view by id and fails, naming the
 * field, if the view is missing or of the wrong type. unbind releases them once and throws if
 * called again.
 */
package com.bellador.app.ui.activities.profile;

import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import ui.click.ViewUtils;

public class ProfileAbjjadyatListActivity_ViewBinding implements Unbinder {
    public ProfileAbjjadyatListActivity target;

    public ProfileAbjjadyatListActivity_ViewBinding(ProfileAbjjadyatListActivity target, View source) {
        this.target = target;

        target.mListView = ViewUtils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", AbsListView.class);
        target.mLoadingHelperView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.loadingView, "field 'mLoadingHelperView'", source), R.id.loadingView, "field 'mLoadingHelperView'", LoadingHelperView.class);
        target.mSwipeRefreshLayout = ViewUtils.castView(ViewUtils.findRequiredView(R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'", source), R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public final void unbind() {
        ProfileAbjjadyatListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind hits the exception above.
        this.target = null;

        target.mListView = null;
        target.mLoadingHelperView = null;
        target.mSwipeRefreshLayout = null;
    }
}
