/*
 * Stores a rating chosen by the user in the review-posting fragment and redraws the book header
 * with it.
 */
package com.bellador.app.ui.fragments.add;

import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemViewSimple;

import app.ui.rate.OnRatedListener;

public final class AddReviewRatingListener implements OnRatedListener {

    public final AddReviewPostFragment fragment;

    public AddReviewRatingListener(AddReviewPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onRated(float rating) {
        AddReviewPostFragment addReviewPostFragment = this.fragment;
        // The rating is stored before the null check, so the fragment keeps it even when no header
        // view exists.
        addReviewPostFragment.myRating = (double) rating;
        BookHeaderItemViewSimple bookHeaderItemViewSimple = addReviewPostFragment.bookHeader;
        if (bookHeaderItemViewSimple != null) {
            // The header is rebound with every field from the fragment, not only the rating, and
            // listing is narrowed to int.
            bookHeaderItemViewSimple.bind(
                    addReviewPostFragment.bookId,
                    addReviewPostFragment.authorName,
                    addReviewPostFragment.title,
                    addReviewPostFragment.imageUrl,
                    addReviewPostFragment.myRating,
                    addReviewPostFragment.averageRating,
                    (int) addReviewPostFragment.listing,
                    addReviewPostFragment.reviewHelper);
        }
    }
}
