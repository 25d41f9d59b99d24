/*
 * Abstract binding for a publisher search result row with two images, a title, a subtitle and a
 * rating bar, plus a PublisherViewHolder variable that is not set here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.willy.ratingbar.BaseRatingBar;

import androidx.databinding.ViewDataBinding;
import app.ui.viewholder.PublisherViewHolder;

public abstract class ViewHolderSearchPublisherResultBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleText;
    public final ImageView secondaryImageView;
    public PublisherViewHolder mViewModel;
    public final BaseRatingBar ratingBar;
    public final TextView subtitleText;

    /**
     * The second ImageView comes before the subtitle and the rating bar comes last, so callers
     * must pass the views in this order.
     */
    public ViewHolderSearchPublisherResultBinding(Object obj, View view,
                                 ImageView imageView,
                                 TextView textView,
                                 ImageView imageView2,
                                 TextView textView3,
                                 BaseRatingBar baseRatingBar) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.titleText = textView;
        this.secondaryImageView = imageView2;
        this.subtitleText = textView3;
        this.ratingBar = baseRatingBar;
    }

    public static final int DEFAULT_VIEW_TYPE = 0;

}
