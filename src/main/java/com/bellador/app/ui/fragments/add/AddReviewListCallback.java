/*
 * Fills the review-adding list from a response whose body is a list of books. An empty list shows
 * a no-data message; otherwise the books are added to the adapter and the loading view is hidden.
 */
package com.bellador.app.ui.fragments.add;

import app.player.ui.ClickDispatcher;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;

import app.errors.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import app.persistence.ReaderUtils;

public final class AddReviewListCallback implements Callback {

    public final AddReviewListFragment fragment;

    public AddReviewListCallback(AddReviewListFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onResponse(Call call, Response response) {
		if (response.raw().isSuccessful()) {
			ArrayList books = (ArrayList) response.body();
			if (books.isEmpty()) {
                fragment.mLoadingView.showNoData(fragment.mLoadingView.getResources().getString(R.string.no_data));
			} else {
                fragment.adapter.addItems(books);
                fragment.mLoadingView.hide();
			}
		} else {
			onFailure(call, new ExceptionWithResponse(response));
		}

	}

	@Override
	public void onFailure(Call call, Throwable t) {
		ErrorReporter.reportThrowable(t);
        // Once the loading view is gone, the failure is only reported.
        if (fragment.mLoadingView == null) return;
        // Unlike the search callbacks, the error view is shown whatever the adapter already holds.
        fragment.mLoadingView.showError(ReaderUtils.getErrorMessage(fragment.getActivity(), t), new ClickDispatcher(this, 14));
	}

}
