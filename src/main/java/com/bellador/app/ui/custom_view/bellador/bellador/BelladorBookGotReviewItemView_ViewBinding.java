/*
 * Connects BelladorBookGotReviewItemView to its layout. Each required view is looked up by id,
 * cast to its type and assigned to the matching field of the target. The five clickable views are
 * also kept in fields here and each gets a BookGotReviewItemClick carrying an index from 0 to 4.
 * unbind nulls the target's fields and removes the listeners.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.Unbinder;

import com.bellador.app.R;

import app.ui.listeners.BookGotReviewItemClick;

import ui.click.ViewUtils;

/**
 * Binds BelladorBookGotReviewItemView's views and five click listeners. It has no base binding, so
 * unbind chains to nothing.
 */
public class BelladorBookGotReviewItemView_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The guard in unbind relies on this.
   */
  public BelladorBookGotReviewItemView itemView;

  public View viewIcon;

  public View viewUsername;

  public View viewReadFullReview;

  public View viewTitle;

  public View viewCommentsCount;

  public BelladorBookGotReviewItemView_ViewBinding(BelladorBookGotReviewItemView target,
      View source) {
    this.itemView = target;

    View view;
    // The icon view is both the bookIcon field and a click target, so one lookup serves both, and
    // its description string names both uses.
    view = ViewUtils.findRequiredView(R.id.icon, "field 'bookIcon' and method 'userThumbnailClicked'", source);
    target.bookIcon = ViewUtils.castView(view, R.id.icon, "field 'bookIcon'", ImageView.class);
    this.viewIcon = view;
    view.setOnClickListener(new BookGotReviewItemClick(target, 0));
    view = ViewUtils.findRequiredView(R.id.username, "field 'username' and method 'usernameClicked'", source);
    target.username = ViewUtils.castView(view, R.id.username, "field 'username'", TextView.class);
    this.viewUsername = view;
    view.setOnClickListener(new BookGotReviewItemClick(target, 1));
    // time is the only view fetched with plain findViewById, so it may be absent and the field
    // null. The view's bind checks for that.
    target.time = ViewUtils.castView(source.findViewById(R.id.time), R.id.time, "field 'time'", TextView.class);
    view = ViewUtils.findRequiredView(R.id.title, "field 'title' and method 'titleClicked'", source);
    target.title = ViewUtils.castView(view, R.id.title, "field 'title'", TextView.class);
    this.viewTitle = view;
    view.setOnClickListener(new BookGotReviewItemClick(target, 2));
    target.subTitle = ViewUtils.castView(ViewUtils.findRequiredView(R.id.subTitle, "field 'subTitle'", source), R.id.subTitle, "field 'subTitle'", TextView.class);
    // The read-full-review button gets index 3, and it is the only clickable here whose view is
    // not also a header element.
    view = ViewUtils.findRequiredView(R.id.read_full_review, "field 'btnReadFullReview' and method 'openReview'", source);
    target.btnReadFullReview = ViewUtils.castView(view, R.id.read_full_review, "field 'btnReadFullReview'", TextView.class);
    this.viewReadFullReview = view;
    view.setOnClickListener(new BookGotReviewItemClick(target, 3));
    view = ViewUtils.findRequiredView(R.id.commentsCount, "field 'commentsCount' and method 'commentsClicked'", source);
    target.commentsCount = ViewUtils.castView(view, R.id.commentsCount, "field 'commentsCount'", AppCompatToggleButton.class);
    this.viewCommentsCount = view;
    view.setOnClickListener(new BookGotReviewItemClick(target, 4));
    // review_blur and blurMessageTextView are only assigned fields, with no listeners.
    target.review_blur = ViewUtils.castView(ViewUtils.findRequiredView(R.id.review_blur, "field 'review_blur'", source), R.id.review_blur, "field 'review_blur'", ImageView.class);
    target.blurMessageTextView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.blur_message, "field 'blurMessageTextView'", source), R.id.blur_message, "field 'blurMessageTextView'", TextView.class);
  }

  @Override
  public final void unbind() {
    BelladorBookGotReviewItemView target = this.itemView;
    // Calling unbind again throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.itemView = null;

    target.bookIcon = null;
    target.username = null;
    target.time = null;
    target.title = null;
    target.subTitle = null;
    target.btnReadFullReview = null;
    target.commentsCount = null;
    target.review_blur = null;
    target.blurMessageTextView = null;

    // Clearing each listener stops the kept views from holding the target once the binding is
    // released.
    this.viewIcon.setOnClickListener(null);
    this.viewIcon = null;
    this.viewUsername.setOnClickListener(null);
    this.viewUsername = null;
    this.viewTitle.setOnClickListener(null);
    this.viewTitle = null;
    this.viewReadFullReview.setOnClickListener(null);
    this.viewReadFullReview = null;
    this.viewCommentsCount.setOnClickListener(null);
    this.viewCommentsCount = null;
  }
}
