/*
 * Connects a BookHeaderItemView to the child views of an inflated source layout, and later undoes
 * that link. The constructor looks up each child by id and casts it to the field's type through
 * ViewUtils. The three clickable children are found with ViewUtils.findRequiredView, and the rest
 * use plain findViewById. Each clickable child gets a BookHeaderAction that carries the target and
 * an index of 0, 1 or 2. unbind() clears the target's fields and removes those listeners, so it
 * must follow construction and may run only once.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;

import listener.BookHeaderAction;

import ui.click.ViewUtils;

public final class BookHeaderItemView_ViewBinding implements Unbinder {
  public BookHeaderItemView target;

  /**
   * Kept here, apart from the target, so unbind can still reach this view and remove its listener
   * after the target reference has been cleared.
   */
  public View restOfTeamView;

  public View beFirstToRateClickView;

  public View readFreeButtonView;

  public BookHeaderItemView_ViewBinding(BookHeaderItemView target, View source) {
    this.target = target;
    int marker = ViewUtils.initMarker;

    target.title = ViewUtils.castView(
        source.findViewById(R.id.BookHeaderItemView_title), R.id.BookHeaderItemView_title, "field 'title'", TextView.class);
    target.writtenBy = ViewUtils.castView(
        source.findViewById(R.id.BookHeaderItemView_written_by), R.id.BookHeaderItemView_written_by, "field 'writtenBy'", TextView.class);
    target.bookImage = ViewUtils.castView(
        source.findViewById(R.id.BookHeaderItemView_image), R.id.BookHeaderItemView_image, "field 'bookImage'", ImageView.class);
    View view;
    // The description string names showRestOfTeam as the handler for this view; the listener below
    // passes index 0 to BookHeaderAction.
    view = ViewUtils.findRequiredView(R.id.rest_of_team, "method 'showRestOfTeam'", source);
    target.rest_of_team = ViewUtils.castView(
        view, R.id.rest_of_team, "field 'rest_of_team'", TextView.class);
    restOfTeamView = view;
    view.setOnClickListener(new BookHeaderAction(target, 0));
    // The same view is stored both on the target and here, because the target copy is nulled first
    // during unbind; its listener uses index 1.
    view = ViewUtils.findRequiredView(R.id.ll_be_first_to_rate, "method 'rateBook'", source);
    target.beFirstToRateView = view;
    beFirstToRateClickView = view;
    view.setOnClickListener(new BookHeaderAction(target, 1));
    // ratingView is assigned without a ViewUtils cast, so it keeps the plain View type that
    // findViewById returns.
    target.ratingView = source.findViewById(R.id.ll_rating_count);
    target.sharesCount = ViewUtils.castView(
        source.findViewById(R.id.book_header_shares_count), R.id.book_header_shares_count, "field 'sharesCount'", TextView.class);
    target.ratingsCount = ViewUtils.castView(
        source.findViewById(R.id.BookHeaderItemView_ratings_count), R.id.BookHeaderItemView_ratings_count, "field 'ratingsCount'", TextView.class);
    target.ratingBarCount = ViewUtils.castView(
        source.findViewById(R.id.BookHeaderItemView_ratingBarCount), R.id.BookHeaderItemView_ratingBarCount, "field 'ratingBarCount'", AppCompatRatingBar.class);
    target.readOrDownloadBookButton = ViewUtils.castView(
        source.findViewById(R.id.readBook), R.id.readBook, "field 'readOrDownloadBookButton'", ReadOrDownloadBookButton.class);
    // The description string pairs this button with onSubscribeButtonClicked; the listener uses
    // index 2.
    view = ViewUtils.findRequiredView(R.id.BookHeaderItemView_read_free_button, "method 'onSubscribeButtonClicked'", source);
    target.subscribeButton = ViewUtils.castView(
        view, R.id.BookHeaderItemView_read_free_button, "field 'subscribeButton'", Button.class);
    readFreeButtonView = view;
    view.setOnClickListener(new BookHeaderAction(target, 2));
  }

  @Override
  public final void unbind() {
    BookHeaderItemView target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first, so even if a later step fails the binding counts
    // as spent.
    this.target = null;

    target.title = null;
    target.writtenBy = null;
    target.bookImage = null;
    target.rest_of_team = null;
    target.beFirstToRateView = null;
    target.ratingView = null;
    target.sharesCount = null;
    target.ratingsCount = null;
    target.ratingBarCount = null;
    target.readOrDownloadBookButton = null;
    target.subscribeButton = null;

    // Listeners are removed through the saved views rather than the target fields, which have just
    // been nulled.
    restOfTeamView.setOnClickListener(null);
    restOfTeamView = null;
    beFirstToRateClickView.setOnClickListener(null);
    beFirstToRateClickView = null;
    readFreeButtonView.setOnClickListener(null);
    readFreeButtonView = null;
  }
}
