/*
 * Wires a BookHeaderItemViewSimple. The constructor fills its ten view fields by id in the given
 * root view. It also attaches a CommentClickListener to the myRatingBarContainer view, whose
 * lookup is labeled for method 'rate'. The container is kept in rateContainer so unbind() can
 * detach that listener. unbind() runs once: it nulls target first, so a second call throws
 * IllegalStateException, then clears every field, removes the click listener and drops the
 * container.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

import listeners.CommentClickListener;

public class BookHeaderItemViewSimple_ViewBinding implements Unbinder {

    public BookHeaderItemViewSimple target;

    /**
     * Kept only so unbind() can remove the listener set here, since the target view has no field
     * for the container.
     */
    public View rateContainer;

    /**
     * Some ids differ from their fields: rateValue fills rateCount, willRead fills radioWillRead,
     * reading_now fills radioReading, and read fills radioRead.
     */
    public BookHeaderItemViewSimple_ViewBinding(BookHeaderItemViewSimple bookHeaderItemView, View view) {
        this.target = bookHeaderItemView;
        bookHeaderItemView.title = ViewUtils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        bookHeaderItemView.author = ViewUtils.castView(ViewUtils.findRequiredView(R.id.author, "field 'author'", view), R.id.author, "field 'author'", TextView.class);
        bookHeaderItemView.image = ViewUtils.castView(ViewUtils.findRequiredView(R.id.image, "field 'image'", view), R.id.image, "field 'image'", ImageView.class);
        bookHeaderItemView.rateCount = ViewUtils.castView(ViewUtils.findRequiredView(R.id.rateValue, "field 'rateCount'", view), R.id.rateValue, "field 'rateCount'", TextView.class);
        bookHeaderItemView.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.ratingBar, "field 'ratingBar'", view), R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        bookHeaderItemView.myRatingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.myRatingBar, "field 'myRatingBar'", view), R.id.myRatingBar, "field 'myRatingBar'", AppCompatRatingBar.class);
        bookHeaderItemView.bookListingType = ViewUtils.castView(ViewUtils.findRequiredView(R.id.bookListingType, "field 'bookListingType'", view), R.id.bookListingType, "field 'bookListingType'", RadioGroup.class);
        bookHeaderItemView.radioWillRead = ViewUtils.castView(ViewUtils.findRequiredView(R.id.willRead, "field 'radioWillRead'", view), R.id.willRead, "field 'radioWillRead'", RadioButton.class);
        bookHeaderItemView.radioReading = ViewUtils.castView(ViewUtils.findRequiredView(R.id.reading_now, "field 'radioReading'", view), R.id.reading_now, "field 'radioReading'", RadioButton.class);
        bookHeaderItemView.radioRead = ViewUtils.castView(ViewUtils.findRequiredView(R.id.read, "field 'radioRead'", view), R.id.read, "field 'radioRead'", RadioButton.class);
        // Looked up like the fields, but stored on this binding rather than on the target.
        View rateContainerView = ViewUtils.findRequiredView(R.id.myRatingBarContainer, "method 'rate'", view);
        this.rateContainer = rateContainerView;
        // The listener receives this binding, the target view and the value 1.
        rateContainerView.setOnClickListener(new CommentClickListener(this, bookHeaderItemView, 1));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        BookHeaderItemViewSimple bookHeaderItemViewSimple = this.target;
        if (bookHeaderItemViewSimple != null) {
            this.target = null;
            bookHeaderItemViewSimple.title = null;
            bookHeaderItemViewSimple.author = null;
            bookHeaderItemViewSimple.image = null;
            bookHeaderItemViewSimple.rateCount = null;
            bookHeaderItemViewSimple.ratingBar = null;
            bookHeaderItemViewSimple.myRatingBar = null;
            bookHeaderItemViewSimple.bookListingType = null;
            bookHeaderItemViewSimple.radioWillRead = null;
            bookHeaderItemViewSimple.radioReading = null;
            bookHeaderItemViewSimple.radioRead = null;
            // The listener is detached before the reference is dropped; after this, the binding no
            // longer refers to the container.
            this.rateContainer.setOnClickListener(null);
            this.rateContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
