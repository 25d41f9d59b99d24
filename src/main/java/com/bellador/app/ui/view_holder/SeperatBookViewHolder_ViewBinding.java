/*
 * Binds views from a source layout into the fields of a SeperatBookViewHolder and routes taps on
 * the book-view button to its OnClick method. The constructor does all lookups, and unbind clears
 * them. A second unbind throws because the target has already been nulled.
 */
package com.bellador.app.ui.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.book.BookImage;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SeperatBookViewHolder_ViewBinding implements Unbinder {
  public SeperatBookViewHolder target;

  public View clickView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. The message
   * names the field being bound.
   */
  public SeperatBookViewHolder_ViewBinding(final SeperatBookViewHolder target, View source) {
    this.target = target;

    View view;
    target.text = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'", TextView.class);
    target.rate = Utils.castView(Utils.findRequiredView(source, R.id.rate, "field 'rate'"), R.id.rate, "field 'rate'", AppCompatRatingBar.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.coverImage = Utils.castView(Utils.findRequiredView(source, R.id.cover_image, "field 'coverImage'"), R.id.cover_image, "field 'coverImage'", BookImage.class);
    target.buttonLayout = Utils.castView(Utils.findRequiredView(source, R.id.button_lay, "field 'buttonLayout'"), R.id.button_lay, "field 'buttonLayout'", ReadOrDownloadBookButton.class);
    view = Utils.findRequiredView(source, R.id.btnbookview, "method 'OnClick'");
    // Kept so unbind can later detach the listener from this view.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    SeperatBookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.text = null;
    target.rate = null;
    target.image = null;
    target.coverImage = null;
    target.buttonLayout = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
