/*
 * Holds the views of a rating row, an image, two texts, a rating bar and a count, plus a public
 * slot for the BookViewHolder it binds to.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.BaseRatingBar;

import app.ui.viewholder.BookViewHolder;

public abstract class RatingBinding extends ViewDataBinding {
    public static final int DEFAULT_RATING = 0;

    public final ImageView iconImage;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView orderText;
    public final BaseRatingBar ratingBar;
    public final TextView countText;
    public final TextView authorText;
    public BookViewHolder viewModel;

    public RatingBinding(Object bindingComponent, View root,
                            ImageView imageIcon,
                            TextView titleName,
                            TextView subtitleName,
                            BaseRatingBar ratingBar,
                            TextView countLabel) {
        // Local field count 0: no observable fields are tracked.
        super(bindingComponent, root, 0);

        this.iconImage = imageIcon;
        // coverImage, orderText and authorText are aliases of iconImage, subtitleText and
        // countText, so a change made through either name affects the same view.
        this.coverImage = this.iconImage;
        this.titleText = titleName;
        this.subtitleText = subtitleName;
        this.orderText = this.subtitleText;
        this.ratingBar = ratingBar;
        this.countText = countLabel;
        this.authorText = this.countText;
    }
}
