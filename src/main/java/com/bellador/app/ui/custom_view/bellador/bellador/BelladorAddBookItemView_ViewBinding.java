/*
 * Base bindings come first, then five click targets in layout order with listener indices 0 to 4.
 * image, title and author become fields with listeners, addToMyReadings is a field only, and icon
 * and username get listeners but no fields. The stored View fields serve only unbind(), which
 * clears the fields, detaches the listeners and then releases the base.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellador.app.R;

import butterknife.internal.Utils;

import app.ui.listeners.AddBookItemClick;

/**
 * Binds the book item's views and five click targets; unbind() releases them again.
 */
public class BelladorAddBookItemView_ViewBinding extends BelladorItemViewGeneric_ViewBinding {
  /**
   * Null after unbind(); a second unbind() throws on it.
   */
  public BelladorAddBookItemView target;

  public View viewImage;

  public View viewTitle;

  public View viewAuthor;

  public View viewIcon;

  public View viewUsername;

  public BelladorAddBookItemView_ViewBinding(BelladorAddBookItemView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, with the description in the message.
    view = Utils.findRequiredView(source, R.id.image, "field 'bookImage' and method 'bookImageClicked'");
    target.bookImage = Utils.castView(view, R.id.image, "field 'bookImage'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new AddBookItemClick(target, 0));
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'bookNameClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new AddBookItemClick(target, 1));
    view = Utils.findRequiredView(source, R.id.author, "field 'authorName' and method 'authorNameClicked'");
    target.authorName = Utils.castView(view, R.id.author, "field 'authorName'", TextView.class);
    viewAuthor = view;
    view.setOnClickListener(new AddBookItemClick(target, 2));
    // No listener is attached; the item view only hides this control.
    target.addToMyReadings = Utils.castView(Utils.findRequiredView(source, R.id.addToMyReadings, "field 'addToMyReadings'"), R.id.addToMyReadings, "field 'addToMyReadings'", TextView.class);
    // No field exists on the target, so the View is kept here only for unbind().
    view = Utils.findRequiredView(source, R.id.icon, "method 'userThumbnailClicked'");
    viewIcon = view;
    view.setOnClickListener(new AddBookItemClick(target, 3));
    view = Utils.findRequiredView(source, R.id.username, "method 'usernameClicked'");
    viewUsername = view;
    view.setOnClickListener(new AddBookItemClick(target, 4));
  }

  @Override
  public void unbind() {
    BelladorAddBookItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.title = null;
    target.authorName = null;
    target.addToMyReadings = null;

    // Listeners go before the references, so no click reaches a cleared target.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewAuthor.setOnClickListener(null);
    viewAuthor = null;
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewUsername.setOnClickListener(null);
    viewUsername = null;

    // Base released last, mirroring the constructor order.
    super.unbind();
  }
}
