/*
 * Connects a BookQuoteLayoutView to its child views and to seven click handlers, then undoes both.
 * The constructor finds each view through ViewUtils, sets the target fields that have one, and
 * gives each clickable view a BookQuoteAction holding the target and an index. By the description
 * strings, indexes 0 to 6 pair with userImageClicked, userNameClicked, bookNameClicked, like,
 * share, onMoreIcon and viewClicked. The clickable views are also kept here so unbind can remove
 * their listeners after the target's fields are cleared.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.Unbinder;

import com.bellador.app.R;

import listener.BookQuoteAction;

import ui.click.ViewUtils;

public class BookQuoteLayoutView_ViewBinding implements Unbinder {
  public BookQuoteLayoutView target;

  public View authorImageView;

  public View authorNameView;

  public View bookNameView;

  public View likeButtonView;

  public View sharesView;

  public View moreIconView;

  public View quoteLayoutView;

  public BookQuoteLayoutView_ViewBinding(BookQuoteLayoutView target, View source) {
    this.target = target;

    // The quote text has a field but no click handler, so it needs no listener and is not saved
    // here.
    target.quote = ViewUtils.findRequiredViewAsType(
        source, R.id.BookQuoteLayoutView_quote, "field 'quote'", TextView.class);
    View view;
    view = ViewUtils.findRequiredView(R.id.author_image, "field 'authorImage' and method 'userImageClicked'", source);
    target.authorImage = ViewUtils.castView(
        view, R.id.author_image, "field 'authorImage'", ImageView.class);
    authorImageView = view;
    view.setOnClickListener(new BookQuoteAction(target, 0));
    view = ViewUtils.findRequiredView(R.id.author_name, "field 'authorName' and method 'userNameClicked'", source);
    target.authorName = ViewUtils.castView(
        view, R.id.author_name, "field 'authorName'", TextView.class);
    authorNameView = view;
    view.setOnClickListener(new BookQuoteAction(target, 1));
    view = ViewUtils.findRequiredView(R.id.book_name, "field 'bookName' and method 'bookNameClicked'", source);
    target.bookName = ViewUtils.castView(
        view, R.id.book_name, "field 'bookName'", TextView.class);
    bookNameView = view;
    view.setOnClickListener(new BookQuoteAction(target, 2));
    // The time label is looked up as required, like the clickable views, but it gets no listener.
    target.time = ViewUtils.castView(
        ViewUtils.findRequiredView(R.id.time, "field 'time'", source), R.id.time, "field 'time'", TextView.class);
    view = ViewUtils.findRequiredView(R.id.BookQuoteLayoutView_like, "field 'likeView' and method 'like'", source);
    target.likeView = ViewUtils.castView(
        view, R.id.BookQuoteLayoutView_like, "field 'likeView'", AppCompatToggleButton.class);
    likeButtonView = view;
    view.setOnClickListener(new BookQuoteAction(target, 3));
    // The shares view has only a handler and no target field, so this binding holds the only
    // reference to it.
    view = ViewUtils.findRequiredView(R.id.BookQuoteLayoutView_sharesCount, "method 'share'", source);
    sharesView = view;
    view.setOnClickListener(new BookQuoteAction(target, 4));
    view = ViewUtils.findRequiredView(R.id.more_icon, "method 'onMoreIcon'", source);
    moreIconView = view;
    view.setOnClickListener(new BookQuoteAction(target, 5));
    // Index 6 goes on the root layout, so a tap that no child handles opens the quote details.
    view = ViewUtils.findRequiredView(R.id.bookQuoteLayoutView, "method 'viewClicked'", source);
    quoteLayoutView = view;
    view.setOnClickListener(new BookQuoteAction(target, 6));
  }

  @Override
  public final void unbind() {
    BookQuoteLayoutView target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quote = null;
    target.authorImage = null;
    target.authorName = null;
    target.bookName = null;
    target.time = null;
    target.likeView = null;

    // Listeners are removed through the saved views, since the target fields were nulled just
    // above.
    authorImageView.setOnClickListener(null);
    authorImageView = null;
    authorNameView.setOnClickListener(null);
    authorNameView = null;
    bookNameView.setOnClickListener(null);
    bookNameView = null;
    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
    sharesView.setOnClickListener(null);
    sharesView = null;
    moreIconView.setOnClickListener(null);
    moreIconView = null;
    quoteLayoutView.setOnClickListener(null);
    quoteLayoutView = null;
  }
}
