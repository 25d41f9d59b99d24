package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Abstract base holding a rating bar and three text views. All four are final and are set only in
 * this constructor.
 */
public abstract class LayoutBookHeaderRatingBinding extends n2.e_2 {
    public final AppCompatRatingBar ratingBar;

    public final TextView firstTextView;
    public final TextView ratingsCount;

    public final TextView secondTextView;
    public final TextView reviewsCount;

    public final TextView thirdTextView;
    public final TextView shareNumberLabel;
    public final TextView title;

    public LayoutBookHeaderRatingBinding(Object bindingComponent, View view, AppCompatRatingBar ratingBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(view, 0, bindingComponent);
        this.ratingBar = ratingBar;
        this.firstTextView = firstTextView;
        this.ratingsCount = this.firstTextView;
        this.secondTextView = secondTextView;
        this.reviewsCount = this.secondTextView;
        this.thirdTextView = thirdTextView;
        this.shareNumberLabel = this.thirdTextView;
        this.title = this.thirdTextView;
    }

}
