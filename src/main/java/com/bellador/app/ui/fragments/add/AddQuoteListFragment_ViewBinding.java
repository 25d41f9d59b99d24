/*
 * Connects AddQuoteListFragment to its inflated layout by assigning seven views to its fields, and
 * unbind sets the same seven fields back to null. No click listeners are installed here. The
 * fragment attaches its own query listener in onCreateView, so unbind has no listener to remove.
 */
package com.bellador.app.ui.fragments.add;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import ui.click.ViewUtils;

public class AddQuoteListFragment_ViewBinding implements Unbinder {
    public AddQuoteListFragment target;

    public AddQuoteListFragment_ViewBinding(AddQuoteListFragment target, View source) {
        this.target = target;

        // llAuthors uses the combined find-and-cast helper; the other six fields find the view
        // first and then cast it with the same id and description.
        target.llAuthors = ViewUtils.findRequiredViewAsType(source, R.id.ll_authors, "field 'llAuthors'", LinearLayout.class);
        target.llBooks = ViewUtils.castView(ViewUtils.findRequiredView(R.id.ll_books, "field 'llBooks'", source), R.id.ll_books, "field 'llBooks'", LinearLayout.class);
        target.cardAuthors = ViewUtils.castView(ViewUtils.findRequiredView(R.id.card_view_authors, "field 'cardAuthors'", source), R.id.card_view_authors, "field 'cardAuthors'", CardView.class);
        target.cardBooks = ViewUtils.castView(ViewUtils.findRequiredView(R.id.card_view_books, "field 'cardBooks'", source), R.id.card_view_books, "field 'cardBooks'", CardView.class);
        target.mLoadingView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.loadingView, "field 'mLoadingView'", source), R.id.loadingView, "field 'mLoadingView'", LoadingHelperView.class);
        // The cast is to android.widget.SearchView, matching the type of the fragment field.
        target.mSearchView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.search, "field 'mSearchView'", source), R.id.search, "field 'mSearchView'", SearchView.class);
        // The list is cast to EndlessListView, the type the fragment field declares.
        target.mListView = ViewUtils.castView(ViewUtils.findRequiredView(android.R.id.list, "field 'mListView'", source), android.R.id.list, "field 'mListView'", EndlessListView.class);
    }

    @Override
    public final void unbind() {
        AddQuoteListFragment target = this.target;
        // A second unbind() call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the destroyed view hierarchy.
        target.llAuthors = null;
        target.llBooks = null;
        target.cardAuthors = null;
        target.cardBooks = null;
        target.mLoadingView = null;
        target.mSearchView = null;
        target.mListView = null;
    }
}
