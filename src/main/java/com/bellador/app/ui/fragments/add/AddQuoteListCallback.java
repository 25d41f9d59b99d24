/*
 * Receives paged book search results for the quote-adding list. Each result is appended to the
 * fragment's adapter, or the fragment's loading view shows a no-result or error view instead.
 * onResponse turns each BookResponse and its authors into a SuggestedBooksToQuoteResponse.Book,
 * and passes a non-success HTTP response on to onFailure wrapped in ExceptionWithResponse.
 * retrySearch restarts the search from page 1 with a fresh adapter. All the state used here lives
 * in the fragment: its adapter, list view, loading view and offset.
 */
package com.bellador.app.ui.fragments.add;

import app.library.adapter2.BooksAdapter;

import android.view.LayoutInflater;

import app.player.ui.ClickDispatcher;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.add.ProbableItemAuthor;
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;
import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.model.api.response.search.BookSearchResultResponse;

import app.errors.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import app.persistence.ReaderUtils;

public final class AddQuoteListCallback implements Callback {

    public final AddQuoteListFragment fragment;

    public AddQuoteListCallback(AddQuoteListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Start the search again from the first page with a new adapter.
     */
    public static void retrySearch(AddQuoteListCallback callback) {
        // Swapping in a new BooksAdapter drops every result loaded before, so the page-1 search
        // starts from an empty list.
        AddQuoteListFragment fragment = callback.fragment;
        BooksAdapter adapter = new BooksAdapter(fragment.getActivity());
        fragment.adapter = adapter;
        fragment.mListView.setAdapter(adapter);
        fragment.searchBooks(1);
    }

	@Override
	public void onResponse(Call call, Response response) {
        AddQuoteListFragment fragment = this.fragment;
        // Responses that arrive after the fragment has left its activity are ignored, since the
        // code below needs the activity and the fragment's views.
        if (fragment.getActivity() == null || !fragment.isAdded() || fragment.isDetached()) return;
		if (response.raw().isSuccessful()) {
			BookSearchResultResponse result = (BookSearchResultResponse) response.body();
            // The offset takes the result's page count even when the result has no books.
            fragment.offset = result.getPageCount();
			if (result.getBookCount() > 0) {
                if(this.fragment.mLoadingView != null && this.fragment.mLoadingView.isShown()) {
                    this.fragment.mLoadingView.hide();
                }
				final ArrayList<SuggestedBooksToQuoteResponse.Book> probableItems = new ArrayList<>();
				for (BookResponse book : result.getBooks()) {
					SuggestedBooksToQuoteResponse.Book probableItem = new SuggestedBooksToQuoteResponse.Book(book.getTitle(), book.getBookId());
					probableItem.setCoverImageUrl(book.getCoverImageUrl());
					probableItem.setAverageRating(book.getAverageRating());
					probableItem.setSourceRecordId(book.getSourceRecordId());
					probableItem.setMemberRating(book.getMemberRating());
					final ArrayList<ProbableItemAuthor> authors = new ArrayList<>();
					for (AuthorResponse authorResponse : book.getAuthors()) {
						ProbableItemAuthor author = new ProbableItemAuthor();
						author.setAuthorId(authorResponse.getId());
						author.setName(authorResponse.getName());
						author.setIsMainAuthor(authorResponse.isMainAuthor());
						authors.add(author);
					}
					probableItem.setAuthors(authors);
					probableItems.add(probableItem);
				}

                // Items are appended, so a second page of 10 books after a first page of 10 leaves
                // 20 in the adapter. notifyDataSetChanged is needed because the items list is
                // changed directly.
                fragment.adapter.items.addAll(probableItems);
                fragment.adapter.notifyDataSetChanged();
			} else {
                fragment.mLoadingView.showCustomView(LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_no_book_found, null));
			}
            // Runs for both full and empty results, ending the list's load-more state either way.
            fragment.mListView.onLoadMoreComplete();
		} else {
			onFailure(call, new ExceptionWithResponse(response));
		}

	}

	@Override
	public void onFailure(Call call, Throwable t) {
		ErrorReporter.reportThrowable(t);
        if (fragment.mListView == null) return;
        // The error view is only shown when nothing has loaded yet, so a failed later page keeps
        // the earlier results visible.
        if (fragment.adapter.isEmpty()) {
            fragment.mLoadingView.showError(ReaderUtils.getErrorMessage(fragment.getActivity(), t), new ClickDispatcher(this, 13));
        }
        fragment.mListView.onLoadMoreComplete();
	}

}
