/*
 * Holds the views of more than one list item layout in one binding type. bindPointItem binds a
 * point row (variant 0, ConstraintLayout root) and bindBookItem binds a book tile (variant 2,
 * BookItemView root). Each bind method looks up its child views by id in a fixed order and throws
 * a NullPointerException naming the first id that returns null. Both layouts put their views into
 * the same three slots, and each slot has alias fields that point at the same object, so code
 * written for either layout reads the right view.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.BookItemView;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public final class PointItemBinding implements viewbinding.MultiLayoutViewBinding {
    // Tells which of the layouts sharing this binding class is held
    public final int variant;

    public final ViewGroup root;

    public final View firstView;
    public final View valueText;
    public final View pointValue;

    public final View secondView;
    public final View titleText;
    public final View pointLabel;

    public final View thirdView;
    public final View pointIcon;

    /** ViewBinding's getRoot; the caller names the root's type for the layout it inflated. */
    @SuppressWarnings("unchecked")
    public <T extends ViewGroup> T getRoot() {
        // The cast is unchecked. A wrong T fails with ClassCastException at the caller's
        // assignment, not in this method.
        return (T) root;
    }

    public PointItemBinding(ViewGroup root, View firstView, View secondView, View thirdView, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstView = firstView;
        // Aliases only: valueText, pointValue and firstView are one view, and a change through one
        // name is seen through the others.
        this.valueText = this.firstView;
        this.pointValue = this.firstView;
        this.secondView = secondView;
        this.titleText = this.secondView;
        this.pointLabel = this.secondView;
        this.thirdView = thirdView;
        this.pointIcon = this.thirdView;
    }

    public static PointItemBinding bindPointItem(View view) {
        // missingId is updated before each lookup. So if counterTextView is found but
        // descriptionTextView is not, the exception names descriptionTextView.
        int missingId = R.id.counterTextView;
        HelveticaTextView counterTextView = (HelveticaTextView) com.bumptech.glide.e_2.A(R.id.counterTextView, view);
        if (counterTextView != null) {
            missingId = R.id.descriptionTextView;
            HelveticaTextView descriptionTextView = (HelveticaTextView) com.bumptech.glide.e_2.A(R.id.descriptionTextView, view);
            if (descriptionTextView != null) {
                missingId = R.id.pointIcon;
                ImageView pointIcon = (ImageView) com.bumptech.glide.e_2.A(R.id.pointIcon, view);
                if (pointIcon != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new PointItemBinding((ConstraintLayout) view, counterTextView, descriptionTextView, pointIcon, 0);
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which is appended to the fixed
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PointItemBinding bindBookItem(View view) {
        int missingId = R.id.BookItemView_image;
        ImageView image = (ImageView) com.bumptech.glide.e_2.A(R.id.BookItemView_image, view);
        if (image != null) {
            missingId = R.id.BookItemView_ratingBar;
            AppCompatRatingBar ratingBar = (AppCompatRatingBar) com.bumptech.glide.e_2.A(R.id.BookItemView_ratingBar, view);
            if (ratingBar != null) {
                missingId = R.id.BookItemView_title;
                TextView title = (TextView) com.bumptech.glide.e_2.A(R.id.BookItemView_title, view);
                if (title != null) {
                    // The book tile fills the slots differently: image goes to thirdView and
                    // pointIcon, ratingBar to firstView, valueText and pointValue, title to
                    // secondView, titleText and pointLabel.
                    return new PointItemBinding((BookItemView) view, image, ratingBar, title);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ConstraintLayout c() {
        // Every branch casts the same root to ConstraintLayout, so the variant does not change the
        // result.
        int variant = this.variant;
        ViewGroup root = this.root;
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    public PointItemBinding(BookItemView root, ImageView image, AppCompatRatingBar ratingBar, TextView title) {
        // Fixed at 2 for this layout, whatever the caller has.
        variant = 2;
        this.root = root;
        this.thirdView = image;
        this.pointIcon = this.thirdView;
        this.firstView = ratingBar;
        this.valueText = this.firstView;
        this.pointValue = this.firstView;
        this.secondView = title;
        this.titleText = this.secondView;
        this.pointLabel = this.secondView;
    }
}
