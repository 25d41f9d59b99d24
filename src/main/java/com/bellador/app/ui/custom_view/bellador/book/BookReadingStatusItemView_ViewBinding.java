/*
 * Links each BookReadingStatusItemView field to a child of the source layout, then clears those
 * links. The constructor looks up every view with findViewById and casts it through ViewUtils to
 * the field's type. No listeners are installed, so unbind only has to null the seven fields.
 * unbind must follow construction and may run only once.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

public final class BookReadingStatusItemView_ViewBinding implements Unbinder {
  public BookReadingStatusItemView target;

  /**
   * Each lookup passes its id and a field description to castView along with the found view.
   */
  public BookReadingStatusItemView_ViewBinding(BookReadingStatusItemView target, View source) {
    this.target = target;
    int marker = ViewUtils.initMarker;

    target.image = ViewUtils.castView(
        source.findViewById(R.id.coverLayout), R.id.coverLayout, "field 'image'", ImageView.class);
    target.title = ViewUtils.castView(
        source.findViewById(R.id.title), R.id.title, "field 'title'", TextView.class);
    target.author = ViewUtils.castView(
        source.findViewById(R.id.subTitle), R.id.subTitle, "field 'author'", TextView.class);
    target.book_page_number = ViewUtils.castView(
        source.findViewById(R.id.book_page_number), R.id.book_page_number, "field 'book_page_number'", TextView.class);
    target.rating = ViewUtils.castView(
        source.findViewById(R.id.rating), R.id.rating, "field 'rating'", TextView.class);
    target.root = ViewUtils.castView(
        source.findViewById(R.id.root), R.id.root, "field 'root'", ConstraintLayout.class);
    target.rating_icon = ViewUtils.castView(
        source.findViewById(R.id.rating_icon), R.id.rating_icon, "field 'rating_icon'", ImageView.class);
  }

  @Override
  public final void unbind() {
    BookReadingStatusItemView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields, so the binding counts as spent from
    // this point on.
    this.target = null;

    target.image = null;
    target.title = null;
    target.author = null;
    target.book_page_number = null;
    target.rating = null;
    target.root = null;
    target.rating_icon = null;
  }
}
