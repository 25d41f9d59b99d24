package app.book.views;

import android.view.View;

/** View binding of one review cell included in the book-details reviews section. */
public final class ReviewItemViews {
    public final View root;

    public ReviewItemViews(View root) {
        this.root = root;
    }

    public static ReviewItemViews bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ReviewItemViews(view);
    }
}
