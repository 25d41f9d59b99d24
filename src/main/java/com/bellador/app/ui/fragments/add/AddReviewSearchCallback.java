/*
 * Handles a paged book search for the review-adding list. Each BookResponse and its authors become
 * a SuggestedBooksToQuoteResponse.Book, and these are added to the fragment's adapter while the
 * search table and its scroll view are hidden. An empty result shows the no-book layout in the
 * loading view. Failures are reported, and an error view is shown only when the adapter holds
 * nothing.
 */
package com.bellador.app.ui.fragments.add;

import android.view.LayoutInflater;
import android.view.View;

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

public final class AddReviewSearchCallback implements Callback {

    public final AddReviewListFragment fragment;

    public AddReviewSearchCallback(AddReviewListFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onResponse(Call call, Response response) {
		// Results are applied only while the fragment's loading view exists. A successful response
		// without it is passed to onFailure, which reports it and returns.
		if (response.raw().isSuccessful() && fragment.mLoadingView != null) {
			BookSearchResultResponse result = (BookSearchResultResponse) response.body();
            // The offset is set from the page count before the book count is checked, so it
            // changes for empty results too.
            fragment.offset = result.getPageCount();
			if (result.getBookCount() > 0) {
                if(fragment.mLoadingView.isShown()) {
                    fragment.mLoadingView.hide();
                }
				final ArrayList<SuggestedBooksToQuoteResponse.Book> probableItems = new ArrayList<>();
				for (BookResponse book : result.getBooks()) {
					SuggestedBooksToQuoteResponse.Book probableItem = new SuggestedBooksToQuoteResponse.Book(book.getTitle(), book.getBookId());
					probableItem.setCoverImageUrl(book.getCoverImageUrl());
					probableItem.setAverageRating(book.getAverageRating());
					probableItem.setMemberRating(book.getMemberRating());
					probableItem.setSourceRecordId(book.getSourceRecordId());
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

				// INVISIBLE rather than GONE keeps the space of the search table and its scroll
				// view in the layout while the results show.
				fragment.searchTable.setVisibility(View.INVISIBLE);
				fragment.tableScroll.setVisibility(View.INVISIBLE);
				fragment.adapter.addItems(probableItems);
			} else {
                fragment.mLoadingView.showCustomView(LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_no_book_found, null));
			}
            // Runs after both branches to end the list's load-more state.
            fragment.mListView.onLoadMoreComplete();
		} else {
			onFailure(call, new ExceptionWithResponse(response));
		}

	}

	@Override
	public void onFailure(Call call, Throwable t) {
		ErrorReporter.reportThrowable(t);
        // Returns when either view reference is gone, since both are used below.
        if (fragment.adapter == null || fragment.mLoadingView == null) return;
        if (fragment.adapter.isEmpty()) {
            fragment.mLoadingView.showError(ReaderUtils.getErrorMessage(fragment.getActivity(), t), new ClickDispatcher(this, 15));
        }
        fragment.mListView.onLoadMoreComplete();
	}
}
