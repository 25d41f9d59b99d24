/*
 * Binds an AddToMyReadingsFragment to its inflated layout. The constructor finds the list, loading
 * view, SearchView, search table and table scroll by id in source, casts each one and stores it in
 * the fragment. unbind nulls those fields and forgets the target, so each binding can be released
 * once.
 */
package com.bellador.app.ui.fragments.add;

import android.view.View;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TableLayout;

import butterknife.Unbinder;

import com.bellador.app.R;
import ui.click.ViewUtils;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

public class AddToMyReadingsFragment_ViewBinding implements Unbinder {
  public AddToMyReadingsFragment target;

  public AddToMyReadingsFragment_ViewBinding(AddToMyReadingsFragment target, View source) {
    this.target = target;

    // The list is looked up under the platform id android.R.id.list, which is the id the
    // fragment's @BindView uses for mListView.
    target.mListView = ViewUtils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", EndlessListView.class);
    target.mLoadingView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.loadingView, "field 'mLoadingView'", source), R.id.loadingView, "field 'mLoadingView'", LoadingHelperView.class);
    target.mSearchView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.search, "field 'mSearchView'", source), R.id.search, "field 'mSearchView'", SearchView.class);
    target.searchTable = ViewUtils.castView(ViewUtils.findRequiredView(R.id.searchTable, "field 'searchTable'", source), R.id.searchTable, "field 'searchTable'", TableLayout.class);
    target.tableScroll = ViewUtils.castView(ViewUtils.findRequiredView(R.id.tableScroll, "field 'tableScroll'", source), R.id.tableScroll, "field 'tableScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AddToMyReadingsFragment target = this.target;
    // Guards against a second unbind, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later use of them needs a new binding from the next
    // onCreateView.
    target.mListView = null;
    target.mLoadingView = null;
    target.mSearchView = null;
    target.searchTable = null;
    target.tableScroll = null;
  }
}
