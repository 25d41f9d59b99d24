package reviews;

import android.content.Context;

import java.util.List;

import app.library.adapter2.BelladorPostsAdapter;

/**
 * The member's reviews list: BelladorPostsAdapter with its review rows. The second argument is the
 * row style the callers pass; the built adapter has one review row, so it picks nothing.
 */
public final class ReviewsAdapter extends BelladorPostsAdapter {
    public ReviewsAdapter(Context context, int style) {
        super(context, KIND_MY_REVIEWS);
    }

    /** Appends a page of reviews. */
    public final void addAll(List items) {
        addItems(items);
    }
}
