package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.MultiLayoutViewBinding;

/**
 * View binding of the reviews tab included in the book-reviews screen: the reviews list, its empty
 * text and the browse-all row.
 */
public final class ReviewsTabHelper implements MultiLayoutViewBinding {
    public final View root;
    public final RecyclerView usersReviewsRV;
    public final View noDataText;
    public final View container;
    public final TextView browseText;

    public ReviewsTabHelper(View root, RecyclerView usersReviewsRV, View noDataText, View container,
            TextView browseText) {
        this.root = root;
        this.usersReviewsRV = usersReviewsRV;
        this.noDataText = noDataText;
        this.container = container;
        this.browseText = browseText;
    }

    public View getRoot() {
        return root;
    }
}
