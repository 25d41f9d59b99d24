/*
 * Browse screen for every quote of one book. It fills the base class's hooks with quote labels, a
 * posts adapter and a category listener. loadData fetches one page of quotes and hands the reply
 * to BrowseAllCallback, which handles it in its quote branch. The last call made is kept in
 * request so onDestroy can cancel it.
 */
package com.bellador.app.ui.activities.book;

import android.content.Intent;

import com.bellador.app.R;
import app.adapter2.ListBaseAdapter;
import app.library.adapter2.BelladorPostsAdapter;
import com.bellador.app.model.api.request.lists.GetBookQuotesListRequest;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import app.network.ApiService;
import app.network.ApiFactory;
import retrofit2.Call;
import com.bellador.app.ui.activities.book.add.BookAddReviewActivity;
import listeners.BrowseCategoryListener;

public class BookBrowseAllQuotesActivity extends BookBrowseAllActivity<TopQuote> {
    public static final int ALL_QUOTES = 0;

    /**
     * Overwritten by each loadData call, so onDestroy cancels only the most recent call.
     */
    public Call request;

    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onDestroy() {
        // The base onDestroy unbinds the views first, and cancelling afterwards still works
        // because request is a field of this activity, not a view.
        super.onDestroy();

        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public final int getAddLabelRes() {
        return R.string.add_quote;
    }

    @Override
    public final int getNewItemsLabelRes() {
        return R.string.new_quotes;
    }

    @Override
    public final int getAddIconRes() {
        return R.drawable.ic_browse_reviews_tab_add_quote;
    }

    @Override
    public final String getCountTitle() {
        // Runs only after the null check on browseData in onCreate, and the count fills the
        // placeholder in the string resource.
        return String.format(getString(R.string.all_quotes_count), browseData.quotesCount);
    }

    @Override
    public final ListBaseAdapter createAdapter() {
        return new BelladorPostsAdapter(this, 2);
    }

    @Override
    public final BrowseCategoryListener createCategoryListener() {
        return new BrowseCategoryListener(this, 0);
    }

    @Override
    public final void startAddActivity() {
        Intent activityIntent = new Intent(this, BookAddReviewActivity.class);
        activityIntent.putExtra("EXTRA_ITEM", browseData);
        // 0 marks a quote for the shared add screen, while the reviews screen sends 1.
        activityIntent.putExtra("EXTRA_TYPE", 0);
        startActivity(activityIntent);
    }

    @Override
    public final void loadData(int type, int pageNumber) {

        // Both are null before binding and after unbind, so no request is sent at those times.
        if (adapter != null && mLoadingView != null) {
            // The full loading view appears only while the list is empty, so loading a later page
            // does not hide items already shown.
            if (adapter.isEmpty()) {
                mLoadingView.showLoading();
            }

            // type becomes the callback's request id, and ALL_QUOTES (0) selects the callback's
            // quote branch.
            BrowseAllCallback callback = new BrowseAllCallback(this, type, pageNumber, ALL_QUOTES);
            ApiService service = ApiFactory.getDefaultApi(this);
            // The ids are sent as strings, and the flag is false for ALL_QUOTES and true for any
            // other category, so a type of 1 gives true.
            request = service.getBookQuotes(new GetBookQuotesListRequest(browseData.bookId + "", browseData.editionId + "", pageNumber, type != ALL_QUOTES));
            request.enqueue(callback);
        }
    }
}
