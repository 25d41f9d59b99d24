/*
 * Handles Retrofit results for an AddToMyReadingsFragment search. Kind 0 takes a plain list of
 * books for the first fill, and any other kind takes a paged BookSearchResultResponse that is
 * added to the list. Unsuccessful responses are wrapped and sent to onFailure, which reports the
 * throwable and shows an error with a click handler on the loading view.
 */
package com.bellador.app.ui.fragments.add;

import android.view.LayoutInflater;
import android.view.View;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.search.BookSearchResultResponse;

import app.persistence.ReaderUtils;

import app.errors.ErrorReporter;

import java.util.ArrayList;

import app.player.ui.ClickDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookSearchCallback implements Callback {

    public final int kind;
    public final AddToMyReadingsFragment fragment;

    public BookSearchCallback(AddToMyReadingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        AddToMyReadingsFragment owner = this.fragment;
        int kind = this.kind;
        switch (kind) {
            case 0:
                ErrorReporter.reportThrowable(t);
                if (owner.mLoadingView != null) {
                    owner.mLoadingView.showError(ReaderUtils.getErrorMessage(owner.getActivity(), t), new ClickDispatcher(this, 18));
                }
                break;
            default:
                ErrorReporter.reportThrowable(t);
                if (owner.adapter != null && owner.mLoadingView != null) {
                    // The error view appears only when no items have loaded yet, so a failed later
                    // page keeps the items already shown, and the list's load-more state is still
                    // ended.
                    if (owner.adapter.isEmpty()) {
                        owner.mLoadingView.showError(ReaderUtils.getErrorMessage(owner.getActivity(), t), new ClickDispatcher(this, 19));
                    }

                    owner.mListView.onLoadMoreComplete();
                }
        }

    }

    @Override
    public final void onResponse(Call call, Response response) {
        AddToMyReadingsFragment owner = this.fragment;
        int kind = this.kind;
        switch (kind) {
            case 0:
                if (response.raw().isSuccessful()) {
                    // response.body() is taken as a raw list of books.
                    ArrayList books = (ArrayList) response.body();
                    // An empty list shows the no data text; otherwise the items are added to the
                    // adapter before the loading view hides.
                    if (books.isEmpty()) {
                        owner.mLoadingView.showNoData(owner.mLoadingView.getResources().getString(R.string.no_data));
                    } else {
                        owner.adapter.addItems(books);
                        owner.mLoadingView.hide();
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
                break;
            default:
                if (response.raw().isSuccessful()) {
                    if (owner.getActivity() != null && owner.isAdded() && !owner.isDetached() && owner.mLoadingView != null) {
                        BookSearchResultResponse result = (BookSearchResultResponse) response.body();
                        // pageCount is stored from every successful response, even one with no
                        // books.
                        owner.pageCount = result.getPageCount();
                        // A positive book count adds the page and hides the search table and its
                        // scroll view, and INVISIBLE keeps their layout space. A count of 0 puts
                        // the no book found layout in the loading view instead.
                        if (result.getBookCount().intValue() > 0) {
                            if (owner.mLoadingView.isShown()) {
                                owner.mLoadingView.hide();
                            }
                            owner.adapter.addItems(result.getBooks());
                            owner.searchTable.setVisibility(View.INVISIBLE);
                            owner.tableScroll.setVisibility(View.INVISIBLE);
                        } else {
                            owner.mLoadingView.showCustomView(LayoutInflater.from(owner.getActivity()).inflate(R.layout.layout_no_book_found, null));
                        }

                        // Ends the list's load-more state in both the found and not found cases.
                        owner.mListView.onLoadMoreComplete();
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
        }

    }


}
