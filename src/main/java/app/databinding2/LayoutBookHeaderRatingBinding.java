/*
 * Holds a book header's rating bar and three text views. Each text view is also reachable under
 * one or two alias fields that point at the same object.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding a rating bar and three text views. All four are final and are set only in
 * this constructor.
 */
public abstract class LayoutBookHeaderRatingBinding extends ViewDataBinding {
    public final AppCompatRatingBar ratingBar;

    public final TextView firstTextView;
    public final TextView ratingsCount;

    public final TextView secondTextView;
    public final TextView reviewsCount;

    public final TextView thirdTextView;
    public final TextView shareNumberLabel;
    public final TextView title;

    public LayoutBookHeaderRatingBinding(Object bindingComponent, View view, AppCompatRatingBar ratingBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(bindingComponent, view, 0);
        this.ratingBar = ratingBar;
        this.firstTextView = firstTextView;
        // Alias fields copy the reference: ratingsCount is firstTextView, reviewsCount is
        // secondTextView, and shareNumberLabel and title are both thirdTextView, so eight fields
        // hold four objects.
        this.ratingsCount = this.firstTextView;
        this.secondTextView = secondTextView;
        this.reviewsCount = this.secondTextView;
        this.thirdTextView = thirdTextView;
        this.shareNumberLabel = this.thirdTextView;
        this.title = this.thirdTextView;
    }

}
