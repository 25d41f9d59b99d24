/*
 * Runs a book search when the user submits a query in one of three fragments, picked by tabIndex:
 * 0 is the quote list, 1 the review list, and any other value the my-readings list. Each branch
 * stores the query, shows loading, clears search focus, drops its old results and starts
 * searchBooks from page 1. It then cancels the pending suggestions call and sets the list's
 * load-more listener for further pages. The fragment must match the tab's type, or the cast throws
 * ClassCastException.
 */
package com.bellador.app.ui.fragments.add;

import app.library.adapter2.BooksAdapter;

import android.view.View;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final Fragment fragment;
    public final int tabIndex;

    public SearchQueryListener(Fragment fragment, int tabIndex) {
        this.tabIndex = tabIndex;

        this.fragment = fragment;
    }

    /**
     * Returning false leaves text changes to the SearchView's default handling, so no search runs
     * while the user types.
     */
    @Override public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override public boolean onQueryTextSubmit(String query) {
        switch (this.tabIndex) {
            // Although it is listed first, default still only matches tab values other than 0 and
            // 1.
            default: {//Add to my readings
                AddToMyReadingsFragment addToMyReadingsFragment = (AddToMyReadingsFragment) fragment;
                addToMyReadingsFragment.query = query;
                addToMyReadingsFragment.mLoadingView.showLoading();
                addToMyReadingsFragment.mSearchView.clearFocus();
                addToMyReadingsFragment.adapter.clear();
                addToMyReadingsFragment.searchBooks(1);
                addToMyReadingsFragment.suggestionsCall.cancel();
                addToMyReadingsFragment.mListView.setOnLoadMoreListener(addToMyReadingsFragment.loadingListener);
            } return true;

            case 0: {//Add quote: search for a book
                AddQuoteListFragment addQuoteListFragment = (AddQuoteListFragment)fragment;
                addQuoteListFragment.query = query;
                addQuoteListFragment.mLoadingView.showLoading();
                addQuoteListFragment.mSearchView.clearFocus();
                // This tab replaces its adapter instead of clearing it, and hides the author and
                // book cards so only the result list shows.
                addQuoteListFragment.adapter = new BooksAdapter(addQuoteListFragment.getActivity());
                addQuoteListFragment.mListView.setAdapter(addQuoteListFragment.adapter);
                addQuoteListFragment.cardAuthors.setVisibility(View.GONE);
                addQuoteListFragment.cardBooks.setVisibility(View.GONE);
                addQuoteListFragment.mListView.setVisibility(View.VISIBLE);
                addQuoteListFragment.searchBooks(1);
                addQuoteListFragment.suggestCall.cancel();
                addQuoteListFragment.mListView.setOnLoadMoreListener(addQuoteListFragment.searchQueryListener);
            } return true;

            case 1: {//Add review: search for a book
                AddReviewListFragment addReviewListFragment = (AddReviewListFragment)fragment;
                addReviewListFragment.query = query;
                addReviewListFragment.mLoadingView.showLoading();
                addReviewListFragment.mSearchView.clearFocus();
                addReviewListFragment.adapter.clear();
                addReviewListFragment.searchBooks(1);
                addReviewListFragment.suggestionsCall.cancel();
                addReviewListFragment.mListView.setOnLoadMoreListener(addReviewListFragment.queryListener);
            } return true;
        }
    }
}
