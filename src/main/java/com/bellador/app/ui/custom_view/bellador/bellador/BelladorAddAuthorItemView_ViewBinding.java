/*
 * The constructor binds the base class first, then this item's views in layout order; each stored
 * View field exists so that unbind() can detach its listener. image and subTitle become target
 * fields and get listeners, title and follow are fields only, and icon and username get listeners
 * without fields.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellador.app.R;

import butterknife.internal.Utils;

import app.ui.listeners.AddAuthorItemClick;

/**
 * Looks up the item's views, stores them in the target's fields and attaches click listeners; unbind()
 * undoes all of it.
 */
public class BelladorAddAuthorItemView_ViewBinding extends BelladorItemViewGeneric_ViewBinding {
  /**
   * Non-null from construction until unbind(); null marks the binding as spent.
   */
  public BelladorAddAuthorItemView target;

  public View viewImage;

  public View viewSubTitle;

  public View viewIcon;

  public View viewUsername;

  public BelladorAddAuthorItemView_ViewBinding(BelladorAddAuthorItemView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string becomes the exception message if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.image, "field 'bookImage' and method 'authorImageClicked'");
    // castView throws if the view is not an ImageView.
    target.bookImage = Utils.castView(view, R.id.image, "field 'bookImage'", ImageView.class);
    viewImage = view;
    // Every listener is the same class; only the integer differs, 0 to 3 here.
    view.setOnClickListener(new AddAuthorItemClick(target, 0));
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subTitle, "field 'authorName' and method 'authorClicked'");
    target.authorName = Utils.castView(view, R.id.subTitle, "field 'authorName'", TextView.class);
    viewSubTitle = view;
    view.setOnClickListener(new AddAuthorItemClick(target, 1));
    target.follow = Utils.castView(Utils.findRequiredView(source, R.id.follow, "field 'follow'"), R.id.follow, "field 'follow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon, "method 'userThumbnailClicked'");
    viewIcon = view;
    view.setOnClickListener(new AddAuthorItemClick(target, 2));
    view = Utils.findRequiredView(source, R.id.username, "method 'usernameClicked'");
    viewUsername = view;
    view.setOnClickListener(new AddAuthorItemClick(target, 3));
  }

  @Override
  public void unbind() {
    BelladorAddAuthorItemView target = this.target;
    // A second unbind() fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.title = null;
    target.authorName = null;
    target.follow = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the target.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewSubTitle.setOnClickListener(null);
    viewSubTitle = null;
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewUsername.setOnClickListener(null);
    viewUsername = null;

    // Base bindings are released last, in reverse of construction.
    super.unbind();
  }
}
