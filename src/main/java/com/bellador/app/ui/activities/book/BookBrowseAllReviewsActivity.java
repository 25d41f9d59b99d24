/*
 * Browse screen for every review of one book. It fills the base class's hooks with review labels,
 * a BookReviewAdapter and a category listener. loadData fetches one page of reviews and hands the
 * reply to BrowseAllCallback, which handles it in its review branch. The most recent call is kept
 * in request and cancelled in onDestroy after the base class has unbound the views.
 */
package com.bellador.app.ui.activities.book;

import android.content.Intent;

import com.bellador.app.R;
import app.adapter2.ListBaseAdapter;
import app.library.adapter2.BookReviewAdapter;
import com.bellador.app.model.api.request.book.action.AddReviewToBookRequest;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;
import app.network.ApiService;
import app.network.ApiFactory;
import retrofit2.Call;
import com.bellador.app.ui.activities.book.add.BookAddReviewActivity;
import listeners.BrowseCategoryListener;

public class BookBrowseAllReviewsActivity extends BookBrowseAllActivity<SingleReviewResponse> {
    public static final int ALL_REVIEWS = 0;

    public Call request;
    /**
     * Kept with its concrete type so BrowseAllCallback can pass browseData to it before adding
     * reviews, and it refers to the same object the base class stores in adapter.
     */
    public BookReviewAdapter reviewAdapter;

    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public final int getAddLabelRes() {
        return R.string.add_review;
    }

    @Override
    public final int getNewItemsLabelRes() {
        return R.string.new_reviews;
    }

    @Override
    public final int getAddIconRes() {
        return R.drawable.ic_browse_reviews_tab_add_review;
    }

    @Override
    public final String getCountTitle() {
        // Reads browseData.reviewsCount, and this is safe because onCreate calls it only after
        // browseData has passed its null check.
        return String.format(getString(R.string.all_reviews_count), browseData.reviewsCount);
    }

    @Override
    public final ListBaseAdapter createAdapter() {
        reviewAdapter = new BookReviewAdapter(this);
        return reviewAdapter;
    }

    @Override
    public final BrowseCategoryListener createCategoryListener() {
        // 1 is passed here where the quotes screen passes 0, so the listener can tell the two
        // screens apart.
        return new BrowseCategoryListener(this, 1);
    }

    @Override
    public final void startAddActivity() {
        Intent activityIntent = new Intent(this, BookAddReviewActivity.class);
        activityIntent.putExtra("EXTRA_ITEM", browseData);
        // 1 marks a review for the shared add screen, while the quotes screen sends 0.
        activityIntent.putExtra("EXTRA_TYPE", 1);
        startActivity(activityIntent);
    }

    @Override
    public final void loadData(int type, int pageNumber) {

        // The check uses reviewAdapter, which createAdapter sets at the same moment as the base
        // adapter, and the null mLoadingView after unbind stops any new request.
        if (reviewAdapter != null && mLoadingView != null) {
            // The full loading view is shown only for an empty list, so items already shown stay
            // visible while later pages load.
            if (reviewAdapter.isEmpty()) {
                mLoadingView.showLoading();
            }

            // 1 makes BrowseAllCallback take its review branch, and type becomes the callback's
            // request id.
            BrowseAllCallback callback = new BrowseAllCallback(this, type, pageNumber, 1);
            ApiService service = ApiFactory.getDefaultApi(this);
            // The flag is false only for ALL_QUOTES-style category 0 and true for any other
            // category, and the ids are sent as strings.
            request = service.getBookReviews(new AddReviewToBookRequest(browseData.bookId + "", browseData.editionId + "", pageNumber, type != ALL_REVIEWS, 0));
            request.enqueue(callback);
        }
    }
}
