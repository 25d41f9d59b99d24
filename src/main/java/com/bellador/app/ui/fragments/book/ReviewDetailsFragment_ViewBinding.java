/*
 * Binds ReviewDetailsFragment's cover image, title, author, rating count, rating bar and review
 * view to views found by id in the inflated layout, and clears them on unbind. No click listeners
 * are set here, so unbinding only nulls the six fields.
 */
package com.bellador.app.ui.fragments.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.book.BookReviewItemView;

import ui.click.ViewUtils;

public class ReviewDetailsFragment_ViewBinding implements Unbinder {
  public ReviewDetailsFragment target;

  /**
   * Looks up each view by id in source and casts it to the field's type; each string names the
   * field being bound.
   */
  public ReviewDetailsFragment_ViewBinding(ReviewDetailsFragment target, View source) {
    this.target = target;

    target.bookImage = ViewUtils.findRequiredViewAsType(source, R.id.image, "field 'bookImage'", ImageView.class);
    target.title = ViewUtils.castView(ViewUtils.findRequiredView(R.id.title, "field 'title'", source), R.id.title, "field 'title'", TextView.class);
    target.author = ViewUtils.castView(ViewUtils.findRequiredView(R.id.author, "field 'author'", source), R.id.author, "field 'author'", TextView.class);
    target.rateCount = ViewUtils.castView(ViewUtils.findRequiredView(R.id.rateCount, "field 'rateCount'", source), R.id.rateCount, "field 'rateCount'", TextView.class);
    target.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.ratingBar, "field 'ratingBar'", source), R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.bookReviewItemView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.layout_review_details, "field 'bookReviewItemView'", source), R.id.layout_review_details, "field 'bookReviewItemView'", BookReviewItemView.class);
  }

  @Override
  public final void unbind() {
    ReviewDetailsFragment target = this.target;
    // Guards against a second unbind call after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.bookImage = null;
    target.title = null;
    target.author = null;
    target.rateCount = null;
    target.ratingBar = null;
    target.bookReviewItemView = null;
  }
}
