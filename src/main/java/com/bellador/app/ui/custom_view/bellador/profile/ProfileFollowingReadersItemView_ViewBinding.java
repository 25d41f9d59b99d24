/*
 * Wires ProfileFollowingReadersItemView to its layout. The constructor looks up the four child
 * views in source, casts them into the target's fields and puts a click listener on the follow and
 * username views. It keeps those two views so unbind can detach their listeners. unbind clears the
 * target's fields and listeners and works only once.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bellador.app.R;

import click.ItemClickListener;

import ui.click.ViewUtils;

public class ProfileFollowingReadersItemView_ViewBinding implements Unbinder {
  public ProfileFollowingReadersItemView target;

  public View followView;

  public View usernameView;

  public ProfileFollowingReadersItemView_ViewBinding(final ProfileFollowingReadersItemView target,
      View source) {
    this.target = target;

    target.image = ViewUtils.findRequiredViewAsType(source, R.id.icon, "field 'image'", ImageView.class);
    View view;
    view = ViewUtils.findRequiredView(R.id.follow, "field 'follow' and method 'followClicked'", source);
    target.follow = ViewUtils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    followView = view;
    // The second argument is 0 for the follow view and 1 for the username view. These match the
    // handlers named in each lookup's description, followClicked and username.
    view.setOnClickListener(new ItemClickListener(target, 0));
    view = ViewUtils.findRequiredView(R.id.username, "field 'username' and method 'username'", source);
    target.username = ViewUtils.castView(view, R.id.username, "field 'username'", TextView.class);
    usernameView = view;
    view.setOnClickListener(new ItemClickListener(target, 1));
    target.numberOfBooks = ViewUtils.castView(ViewUtils.findRequiredView(R.id.numberOfBooks, "field 'numberOfBooks'", source), R.id.numberOfBooks, "field 'numberOfBooks'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileFollowingReadersItemView target = this.target;
    // this.target is set to null just after this check, so a second unbind call throws here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.follow = null;
    target.username = null;
    target.numberOfBooks = null;

    // Listeners are removed through the saved views because target.follow and target.username have
    // just been set to null.
    followView.setOnClickListener(null);
    followView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
  }
}
