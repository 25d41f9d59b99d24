/*
 * Attaches the list and loading-helper views to a ProfileMyReviewsFragment and detaches them on
 * unbind. Both are found by the same ids as in the plain list layout, so fragment_list_with_header
 * must carry them too.
 */
package com.bellador.app.ui.fragments.profile;

import android.view.View;
import android.widget.AbsListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

public class ProfileMyReviewsFragment_ViewBinding implements Unbinder {
    public ProfileMyReviewsFragment target;

    public ProfileMyReviewsFragment_ViewBinding(ProfileMyReviewsFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view class fails here at bind time, naming the field.
        target.mListView = Utils.castView(Utils.findRequiredView(source, android.R.id.list, "field 'mListView'"), android.R.id.list, "field 'mListView'", AbsListView.class);
        target.mLoadingHelperView = Utils.castView(Utils.findRequiredView(source, R.id.loading_helper_view, "field 'mLoadingHelperView'"), R.id.loading_helper_view, "field 'mLoadingHelperView'", LoadingHelperView.class);
    }

    @Override
    public void unbind() {
        ProfileMyReviewsFragment target = this.target;
        // Because target is cleared first, calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mLoadingHelperView = null;
    }
}
