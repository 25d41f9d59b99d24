/*
 * Connects a SearchActivity to four of its views and later releases them. The constructor looks up
 * each required view under the given source view by id, checks its type and stores it in the
 * activity's field. unbind sets those fields back to null and can succeed only once per binding.
 */
package com.bellador.app.ui.activities.search;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type, and
        // the quoted field name appears in the message.
        target.mListView = Utils.castView(Utils.findRequiredView(source, android.R.id.list, "field 'mListView'"), android.R.id.list, "field 'mListView'", EndlessListView.class);
        target.mLoadingView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'"), R.id.loadingView, "field 'mLoadingView'", LoadingHelperView.class);
        target.searchTable = Utils.castView(Utils.findRequiredView(source, R.id.searchTable, "field 'searchTable'"), R.id.searchTable, "field 'searchTable'", TableLayout.class);
        target.tableScroll = Utils.castView(Utils.findRequiredView(source, R.id.tableScroll, "field 'tableScroll'"), R.id.tableScroll, "field 'tableScroll'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Clearing this.target before the fields means a second unbind finds it null and throws
        // here, instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mLoadingView = null;
        target.searchTable = null;
        target.tableScroll = null;
    }
}
