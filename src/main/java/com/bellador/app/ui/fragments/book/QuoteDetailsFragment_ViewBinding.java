/*
 * Assigns QuoteDetailsFragment's six view fields from the inflated layout and clears them again;
 * ButterKnife.bind builds this class for the fragment. The constructor fills the fields, and
 * unbind nulls them once, throwing if it is called a second time.
 */
package com.bellador.app.ui.fragments.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.book.BookQuoteLayoutView;

import ui.click.ViewUtils;

public class QuoteDetailsFragment_ViewBinding implements Unbinder {
    public QuoteDetailsFragment target;

    public QuoteDetailsFragment_ViewBinding(QuoteDetailsFragment target, View source) {
        this.target = target;

        // The cover image is looked up with a plain findViewById instead of findRequiredView,
        // unlike the other five fields.
        target.bookImage = ViewUtils.castView(source.findViewById(R.id.image), R.id.image, "field 'bookImage'", ImageView.class);
        // Each required view is found by id and cast to the field's declared type; the strings
        // name the field being bound.
        target.title = ViewUtils.castRequiredView(ViewUtils.findRequiredView(R.id.title, "field 'title'", source), R.id.title, "field 'title'", TextView.class);
        target.author = ViewUtils.castRequiredView(ViewUtils.findRequiredView(R.id.author, "field 'author'", source), R.id.author, "field 'author'", TextView.class);
        target.rateCount = ViewUtils.castRequiredView(ViewUtils.findRequiredView(R.id.rateCount, "field 'rateCount'", source), R.id.rateCount, "field 'rateCount'", TextView.class);
        target.ratingBar = ViewUtils.castRequiredView(ViewUtils.findRequiredView(R.id.ratingBar, "field 'ratingBar'", source), R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.bookQuoteLayoutView = ViewUtils.castRequiredView(ViewUtils.findRequiredView(R.id.layout_quote_details, "field 'bookQuoteLayoutView'", source), R.id.layout_quote_details, "field 'bookQuoteLayoutView'", BookQuoteLayoutView.class);

    }

    @Override
    public final void unbind() {
        // The target is read into a local before the field is cleared, so its view fields can
        // still be nulled below.
        QuoteDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these references lets the fragment drop its views after onDestroyView, since the
        // fragment instance can outlive them.
        target.bookImage = null;
        target.title = null;
        target.author = null;
        target.rateCount = null;
        target.ratingBar = null;
        target.bookQuoteLayoutView = null;

    }
}
