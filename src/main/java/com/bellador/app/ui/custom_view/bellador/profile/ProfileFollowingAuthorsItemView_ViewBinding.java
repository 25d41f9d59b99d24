/*
 * Connects a ProfileFollowingAuthorsItemView to its inflated layout: the icon, follow, username,
 * book count, rate count and rating bar views are looked up in source, cast and stored on the
 * target. Only the follow view gets a click listener, a CommentClickListener built from this
 * binding, the target and the index 2, which the descriptor pairs with followClicked. unbind
 * clears those fields and the listener.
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

public class ProfileFollowingAuthorsItemView_ViewBinding implements Unbinder {
  public ProfileFollowingAuthorsItemView target;

  public View followView;

  public ProfileFollowingAuthorsItemView_ViewBinding(final ProfileFollowingAuthorsItemView target,
      View source) {
    this.target = target;

    View view;
    target.image = ViewUtils.findRequiredViewAsType(source, R.id.icon, "field 'image'", ImageView.class);
    view = ViewUtils.findRequiredView(R.id.follow, "field 'follow' and method 'followClicked'", source);
    target.follow = ViewUtils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    // Kept here so unbind can still remove the listener after the target's follow field is
    // cleared.
    followView = view;
    view.setOnClickListener(new CommentClickListener(this, target, 2));
    target.username = ViewUtils.castView(ViewUtils.findRequiredView(R.id.username, "field 'username'", source), R.id.username, "field 'username'", TextView.class);
    target.numberOfBooks = ViewUtils.castView(ViewUtils.findRequiredView(R.id.numberOfBooks, "field 'numberOfBooks'", source), R.id.numberOfBooks, "field 'numberOfBooks'", TextView.class);
    target.rateCount = ViewUtils.castView(ViewUtils.findRequiredView(R.id.rateCount, "field 'rateCount'", source), R.id.rateCount, "field 'rateCount'", TextView.class);
    target.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.ratingBar, "field 'ratingBar'", source), R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
  }

  @Override
  public final void unbind() {
    ProfileFollowingAuthorsItemView target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.follow = null;
    target.username = null;
    target.numberOfBooks = null;
    target.rateCount = null;
    target.ratingBar = null;

    // Removing the listener ends the follow view's hold on it, and so on this binding and the
    // target that were passed to it above.
    followView.setOnClickListener(null);
    followView = null;
  }
}
