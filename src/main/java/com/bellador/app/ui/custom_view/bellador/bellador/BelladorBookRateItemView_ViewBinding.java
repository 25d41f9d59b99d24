/*
 * Connects a BelladorBookRateItemView to its layout after the base binding has run. It fills the
 * image, title, subTitle and ratingBar fields of the target. It gives BookRateItemClick listeners
 * with indices 0 to 4 to the image, title, subtitle, icon and username views, and keeps each of
 * those views for unbind. unbind clears the fields and all five listeners, then calls the base
 * unbind.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.bellador.app.R;

import app.ui.listeners.BookRateItemClick;

import ui.click.ViewUtils;

public class BelladorBookRateItemView_ViewBinding extends BelladorItemViewGeneric_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public BelladorBookRateItemView itemView;

  public View viewImage;

  public View viewTitle;

  public View viewSubTitle;

  public View viewIcon;

  public View viewUsername;

  public BelladorBookRateItemView_ViewBinding(BelladorBookRateItemView target, View source) {
    super(target, source);

    this.itemView = target;

    View view;
    // image, title and subTitle are each found once and serve both as a target field and as a
    // click source, with indices 0, 1 and 2.
    view = ViewUtils.findRequiredView(R.id.image, "field 'image' and method 'bookImageClicked'", source);
    target.image = ViewUtils.castView(view, R.id.image, "field 'image'", ImageView.class);
    this.viewImage = view;
    view.setOnClickListener(new BookRateItemClick(target, 0));
    view = ViewUtils.findRequiredView(R.id.title, "field 'title' and method 'titleClicked'", source);
    target.title = ViewUtils.castView(view, R.id.title, "field 'title'", TextView.class);
    this.viewTitle = view;
    view.setOnClickListener(new BookRateItemClick(target, 1));
    view = ViewUtils.findRequiredView(R.id.subTitle, "field 'subTitle' and method 'subTitleClicked'", source);
    target.subTitle = ViewUtils.castView(view, R.id.subTitle, "field 'subTitle'", TextView.class);
    this.viewSubTitle = view;
    view.setOnClickListener(new BookRateItemClick(target, 2));
    // The rating bar is only a field and gets no listener.
    target.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.ratingBar, "field 'ratingBar'", source), R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    // The icon and username get listeners 3 and 4 but no target field.
    view = ViewUtils.findRequiredView(R.id.icon, "method 'userThumbnailClicked'", source);
    this.viewIcon = view;
    view.setOnClickListener(new BookRateItemClick(target, 3));
    view = ViewUtils.findRequiredView(R.id.username, "method 'usernameClicked'", source);
    this.viewUsername = view;
    view.setOnClickListener(new BookRateItemClick(target, 4));
  }

  @Override
  public final void unbind() {
    BelladorBookRateItemView target = this.itemView;
    // A second unbind throws because itemView is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.itemView = null;

    target.image = null;
    target.title = null;
    target.subTitle = null;
    target.ratingBar = null;

    // Each kept view has its listener removed before the reference is dropped, so none keeps the
    // target alive.
    this.viewImage.setOnClickListener(null);
    this.viewImage = null;
    this.viewTitle.setOnClickListener(null);
    this.viewTitle = null;
    this.viewSubTitle.setOnClickListener(null);
    this.viewSubTitle = null;
    this.viewIcon.setOnClickListener(null);
    this.viewIcon = null;
    this.viewUsername.setOnClickListener(null);
    this.viewUsername = null;

    // The base unbind runs last, after this class has released everything it set up.
    super.unbind();
  }
}
