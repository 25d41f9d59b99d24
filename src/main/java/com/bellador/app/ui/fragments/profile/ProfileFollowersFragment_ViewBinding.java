/*
 * Binds the list and loading views of a ProfileFollowersFragment by id when ButterKnife.bind runs
 * in onCreateView. unbind, called from onDestroyView, nulls both fields so that late network
 * callbacks see no view, and it throws if called a second time.
 */
package com.bellador.app.ui.fragments.profile;

import android.view.View;
import android.widget.AbsListView;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import butterknife.internal.Utils;

public class ProfileFollowersFragment_ViewBinding implements Unbinder {
    public ProfileFollowersFragment target;

    public ProfileFollowersFragment_ViewBinding(ProfileFollowersFragment target, View source) {
        this.target = target;

        // Both views are required: a missing id or a wrong view type raises an exception naming
        // the field.
        target.mListView = Utils.castView(Utils.findRequiredView(source,
                android.R.id.list, "field 'mListView'"), android.R.id.list, "field 'mListView'",
                AbsListView.class);
        target.mLoadingHelperView = Utils.castView(Utils.findRequiredView(source,
                R.id.loadingHelperView, "field 'mLoadingHelperView'"), R.id.loadingHelperView,
                "field 'mLoadingHelperView'", LoadingHelperView.class);

    }

    @Override
    public void unbind() {
        ProfileFollowersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;
        target.mListView = null;
        target.mLoadingHelperView = null;

    }
}
