/*
 * Connects a BelladorAddQuoteItemView to its inflated layout. After the base binding has run, it
 * stores the title and subtitle text views in the target. It also attaches AddQuoteItemClick
 * listeners to the icon and username views and keeps those views so the listeners can be removed
 * later. unbind reverses this and then defers to the base.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.view.View;
import android.widget.TextView;

import com.bellador.app.R;

import app.ui.listeners.AddQuoteItemClick;

import ui.click.ViewUtils;

/**
 * Binds the title, subtitle, icon and username views of an BelladorAddQuoteItemView on top of the
 * base binding. The base is bound first and unbound last.
 */
public class BelladorAddQuoteItemView_ViewBinding extends BelladorItemViewGeneric_ViewBinding {
  /**
   * Set to null by unbind, so it also records whether this binding is still active.
   */
  public BelladorAddQuoteItemView itemView;

  public View viewIcon;

  public View viewUsername;

  public BelladorAddQuoteItemView_ViewBinding(BelladorAddQuoteItemView target, View source) {
    super(target, source);

    this.itemView = target;

    View view;
    target.title = ViewUtils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = ViewUtils.castView(ViewUtils.findRequiredView(R.id.subTitle, "field 'subTitle'", source), R.id.subTitle, "field 'subTitle'", TextView.class);
    view = ViewUtils.findRequiredView(R.id.icon, "method 'userThumbnailClicked'", source);
    this.viewIcon = view;
    // Each listener gets the same target but a different index, 0 here and 1 for the username
    // view, which tells the two click sources apart.
    view.setOnClickListener(new AddQuoteItemClick(target, 0));
    view = ViewUtils.findRequiredView(R.id.username, "method 'usernameClicked'", source);
    this.viewUsername = view;
    view.setOnClickListener(new AddQuoteItemClick(target, 1));
  }

  @Override
  public final void unbind() {
    BelladorAddQuoteItemView target = this.itemView;
    // A second unbind finds itemView already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.itemView = null;

    target.title = null;
    target.subTitle = null;

    // Removing the listeners stops the icon and username views from holding on to the target after
    // unbinding.
    this.viewIcon.setOnClickListener(null);
    this.viewIcon = null;
    this.viewUsername.setOnClickListener(null);
    this.viewUsername = null;

    super.unbind();
  }
}
