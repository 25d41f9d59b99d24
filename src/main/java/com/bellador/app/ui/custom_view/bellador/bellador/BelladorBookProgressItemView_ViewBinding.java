/*
 * Connects a BelladorBookProgressItemView to its layout after the base binding has run. It fills
 * the bookImage, title, subTitle and progressBar fields of the target. It adds
 * BookProgressItemClick listeners with indices 0 to 2 to the image, icon and username views, and
 * keeps those views so unbind can detach them. unbind clears its own fields and listeners, then
 * calls the base unbind.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.ProgSeekBarView;

import app.ui.listeners.BookProgressItemClick;

import ui.click.ViewUtils;

public class BelladorBookProgressItemView_ViewBinding extends BelladorItemViewGeneric_ViewBinding {
  public BelladorBookProgressItemView itemView;

  public View viewImage;

  public View viewIcon;

  public View viewUsername;

  public BelladorBookProgressItemView_ViewBinding(BelladorBookProgressItemView target, View source) {
    super(target, source);

    this.itemView = target;

    View view;
    // The image view is found once and used both as the bookImage field and as click source 0.
    view = ViewUtils.findRequiredView(R.id.image, "field 'bookImage' and method 'bookImageClicked'", source);
    target.bookImage = ViewUtils.castView(view, R.id.image, "field 'bookImage'", ImageView.class);
    this.viewImage = view;
    view.setOnClickListener(new BookProgressItemClick(target, 0));
    target.title = ViewUtils.castView(ViewUtils.findRequiredView(R.id.title, "field 'title'", source), R.id.title, "field 'title'", TextView.class);
    target.subTitle = ViewUtils.castView(ViewUtils.findRequiredView(R.id.subTitle, "field 'subTitle'", source), R.id.subTitle, "field 'subTitle'", TextView.class);
    target.progressBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.progressBar, "field 'progressBar'", source), R.id.progressBar, "field 'progressBar'", ProgSeekBarView.class);
    // The icon and username views only get listeners here; the target keeps no field for them.
    view = ViewUtils.findRequiredView(R.id.icon, "method 'userThumbnailClicked'", source);
    this.viewIcon = view;
    view.setOnClickListener(new BookProgressItemClick(target, 1));
    view = ViewUtils.findRequiredView(R.id.username, "method 'usernameClicked'", source);
    this.viewUsername = view;
    view.setOnClickListener(new BookProgressItemClick(target, 2));
  }

  @Override
  public final void unbind() {
    BelladorBookProgressItemView target = this.itemView;
    // An already cleared binding throws instead of being unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.itemView = null;

    target.bookImage = null;
    target.title = null;
    target.subTitle = null;
    target.progressBar = null;

    this.viewImage.setOnClickListener(null);
    this.viewImage = null;
    this.viewIcon.setOnClickListener(null);
    this.viewIcon = null;
    this.viewUsername.setOnClickListener(null);
    this.viewUsername = null;

    // The base binding is released after this class's fields and listeners.
    super.unbind();
  }
}
