/*
 * Binds ProfileFollowersFragment's list and loading views. The constructor finds each id in the
 * given root view and stores the typed view in the fragment, and unbind sets both fields and the
 * target back to null.
 */
package com.bellador.app.ui.fragments.profile.unused;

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

    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", AbsListView.class);
    target.mLoadingHelperView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingHelperView'"), R.id.loadingView, "field 'mLoadingHelperView'", LoadingHelperView.class);
  }

  @Override
  public final void unbind() {
    ProfileFollowersFragment target = this.target;
    // Because target is read and cleared first, any second unbind fails at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLoadingHelperView = null;
  }
}
