/*
 * Finds the list and loading views in the inflated layout and writes them into the fragment's
 * fields; unbind later drops those fields and this object's own reference to the fragment.
 */
package com.bellador.app.ui.fragments.profile.unused;

import android.view.View;
import android.widget.AbsListView;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import butterknife.internal.Utils;

public class ProfileMyReviewsFragment_ViewBinding implements Unbinder {
    public ProfileMyReviewsFragment target;

    public ProfileMyReviewsFragment_ViewBinding(ProfileMyReviewsFragment target, View source) {
        this.target = target;

        // Required lookups throw an exception naming the field when the layout lacks the id.
        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", AbsListView.class);
        target.mLoadingHelperView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingHelperView'"), R.id.loadingView, "field 'mLoadingHelperView'", LoadingHelperView.class);
    }

    @Override
    public final void unbind() {
        ProfileMyReviewsFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mLoadingHelperView = null;
    }
}
