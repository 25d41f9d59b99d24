/*
 * Connects BookAboutFragment's annotated fields to views found in an inflated layout, and routes
 * clicks on the about-edition view to the fragment. The constructor looks up each view by ID and
 * assigns it to the fragment. unbind clears those fields and the click listener. The ID lookups
 * throw when a view is missing or has the wrong type. A second unbind throws because the target is
 * cleared on the first.
 */
package com.bellador.app.ui.fragments.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;

import butterknife.internal.Utils;

import listeners.CommentClickListener;

public class BookAboutFragment_ViewBinding implements Unbinder {
    public BookAboutFragment target;

    /**
     * Kept separately so unbind can detach the click listener it was given.
     */
    public View aboutEditionView;

    public BookAboutFragment_ViewBinding(final BookAboutFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in the description string, if
        // the ID is absent or the view has another type.
        target.bookImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'bookImage'", ImageView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.author = Utils.castView(Utils.findRequiredView(source, R.id.subTitle, "field 'author'"), R.id.subTitle, "field 'author'", TextView.class);
        target.rateCount = Utils.castView(Utils.findRequiredView(source, R.id.rateCount, "field 'rateCount'"), R.id.rateCount, "field 'rateCount'", TextView.class);
        target.ratingBar = Utils.castView(Utils.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.description = Utils.castView(Utils.findRequiredView(source, R.id.about, "field 'description'"), R.id.about, "field 'description'", TextView.class);
        target.breadcrumbs = Utils.castView(Utils.findRequiredView(source, R.id.breadcrumbs, "field 'breadcrumbs'"), R.id.breadcrumbs, "field 'breadcrumbs'", TextView.class);
        // The view is stored in aboutEditionView within the same expression that casts it for the
        // target field.
        target.aboutEdition = Utils.castView(aboutEditionView = Utils.findRequiredView(source, R.id.about_edition, "field 'aboutEdition' and method 'aboutEdition'"), R.id.about_edition, "field 'aboutEdition'", TextView.class);
        aboutEditionView.setOnClickListener(new CommentClickListener(this, target, 6));
        target.aboutEditionLayout = Utils.findRequiredView(source, R.id.layout_book_about, "field 'aboutEditionLayout'");
    }

    @Override
    public final void unbind() {
        BookAboutFragment target = this.target;
        // The target is cleared before any field is touched, so a repeated unbind is detected
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment no longer holds its views after unbinding.
        target.bookImage = null;
        target.title = null;
        target.author = null;
        target.rateCount = null;
        target.ratingBar = null;
        target.description = null;
        target.breadcrumbs = null;
        target.aboutEdition = null;
        target.aboutEditionLayout = null;

        aboutEditionView.setOnClickListener(null);
        aboutEditionView = null;
    }
}
