/*
 * Attaches the list and loading-helper views of an inflated layout to a
 * ProfileFollowingReadersFragment and detaches them again. The constructor fills both fields, and
 * unbind nulls them so the fragment keeps no reference to a destroyed view tree.
 */
package com.bellador.app.ui.fragments.profile;

import android.view.View;
import android.widget.AbsListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

public class ProfileFollowingReadersFragment_ViewBinding implements Unbinder {
    public ProfileFollowingReadersFragment target;

    public ProfileFollowingReadersFragment_ViewBinding(ProfileFollowingReadersFragment target, View source) {
        this.target = target;

        // Both lookups are required by id. A missing view, or a view of another class, fails here
        // at bind time with the quoted field name.
        target.mListView = Utils.castView(Utils.findRequiredView(source, android.R.id.list, "field 'mListView'"), android.R.id.list, "field 'mListView'", AbsListView.class);
        target.mLoadingHelperView = Utils.castView(Utils.findRequiredView(source, R.id.loadingHelperView, "field 'mLoadingHelperView'"), R.id.loadingHelperView, "field 'mLoadingHelperView'", LoadingHelperView.class);
    }

    @Override
    public void unbind() {
        ProfileFollowingReadersFragment target = this.target;
        // Nulling target first makes unbind one-shot, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mLoadingHelperView = null;
    }
}
