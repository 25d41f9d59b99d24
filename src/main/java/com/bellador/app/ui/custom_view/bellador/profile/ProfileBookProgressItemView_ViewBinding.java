/*
 * Connects a ProfileBookProgressItemView to its inflated layout. Each required view is looked up
 * in source, cast and stored in the target's fields, and the four clickable views each get a
 * FieldClickListener holding the target and an index from 0 to 3. The descriptor strings pair
 * index 0 with titleClicked and 1 with subTitleClicked, while 2 and 3 both go with
 * editReadingProgress, on the progress bar and the edit view. unbind undoes all of this once, and
 * the clickable views are kept in fields here so their listeners can be removed.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.book.BookImage;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import com.bellador.app.ui.custom_view.other.ProgSeekBarView;

import listener.FieldClickListener;

import ui.click.ViewUtils;

public class ProfileBookProgressItemView_ViewBinding implements Unbinder {
  public ProfileBookProgressItemView target;

  public View titleView;

  public View subTitleView;

  public View progressView;

  public View editView;

  public ProfileBookProgressItemView_ViewBinding(final ProfileBookProgressItemView target,
      View source) {
    this.target = target;

    View view;
    target.bookImage = ViewUtils.findRequiredViewAsType(source, R.id.BookHeaderItemView_image, "field 'bookImage'", BookImage.class);
    view = ViewUtils.findRequiredView(R.id.title, "field 'title' and method 'titleClicked'", source);
    target.title = ViewUtils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new FieldClickListener(target, 0));
    view = ViewUtils.findRequiredView(R.id.subTitle, "field 'author' and method 'subTitleClicked'", source);
    target.author = ViewUtils.castView(view, R.id.subTitle, "field 'author'", TextView.class);
    subTitleView = view;
    view.setOnClickListener(new FieldClickListener(target, 1));
    target.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.ratingBar, "field 'ratingBar'", source), R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    view = ViewUtils.findRequiredView(R.id.progressBar, "field 'progress' and method 'editReadingProgress'", source);
    target.progress = ViewUtils.castView(view, R.id.progressBar, "field 'progress'", ProgSeekBarView.class);
    progressView = view;
    view.setOnClickListener(new FieldClickListener(target, 2));
    target.readOrDownloadBookButton = ViewUtils.castView(ViewUtils.findRequiredView(R.id.readBook, "field 'readOrDownloadBookButton'", source), R.id.readBook, "field 'readOrDownloadBookButton'", ReadOrDownloadBookButton.class);
    // The edit view has no field in the target; it is kept only here in editView, for unbind.
    view = ViewUtils.findRequiredView(R.id.edit, "method 'editReadingProgress'", source);
    editView = view;
    view.setOnClickListener(new FieldClickListener(target, 3));
  }

  @Override
  public final void unbind() {
    ProfileBookProgressItemView target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.title = null;
    target.author = null;
    target.ratingBar = null;
    target.progress = null;
    target.readOrDownloadBookButton = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that were given the target.
    titleView.setOnClickListener(null);
    titleView = null;
    subTitleView.setOnClickListener(null);
    subTitleView = null;
    progressView.setOnClickListener(null);
    progressView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
