/*
 * Connects a ProfileFollowingBooksItemView to its inflated layout: the image, title, subtitle,
 * rate count, rating bar and follow views are looked up in source, cast and stored on the target.
 * Only the follow view is clickable, through a CommentClickListener built from this binding, the
 * target and the index 3, which the descriptor pairs with followClicked. unbind reverses this and
 * may run only once.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

import listeners.CommentClickListener;

public class ProfileFollowingBooksItemView_ViewBinding implements Unbinder {
  public ProfileFollowingBooksItemView target;

  public View followView;

  public ProfileFollowingBooksItemView_ViewBinding(final ProfileFollowingBooksItemView target,
      View source) {
    this.target = target;

    View view;
    target.image = ViewUtils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = ViewUtils.castView(ViewUtils.findRequiredView(R.id.title, "field 'title'", source), R.id.title, "field 'title'", TextView.class);
    target.subTitle = ViewUtils.castView(ViewUtils.findRequiredView(R.id.subTitle, "field 'subTitle'", source), R.id.subTitle, "field 'subTitle'", TextView.class);
    target.rateCount = ViewUtils.castView(ViewUtils.findRequiredView(R.id.rateCount, "field 'rateCount'", source), R.id.rateCount, "field 'rateCount'", TextView.class);
    target.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.ratingBar, "field 'ratingBar'", source), R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    view = ViewUtils.findRequiredView(R.id.follow, "field 'follow' and method 'followClicked'", source);
    target.follow = ViewUtils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    // Kept here so unbind can still remove the listener after the target's follow field is nulled.
    followView = view;
    view.setOnClickListener(new CommentClickListener(this, target, 3));
  }

  @Override
  public final void unbind() {
    ProfileFollowingBooksItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.subTitle = null;
    target.rateCount = null;
    target.ratingBar = null;
    target.follow = null;

    // Removing the listener ends the follow view's hold on it, and through it on this binding and
    // the target.
    followView.setOnClickListener(null);
    followView = null;
  }
}
