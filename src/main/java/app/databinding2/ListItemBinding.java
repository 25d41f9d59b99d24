/*
 * Abstract holder for a social connection list row: the row's views plus a SocialConnectionHolder
 * that the constructor leaves null. Three views carry a second name that refers to the same
 * object: container is connectedLayout, layoutDetails is disconnectedLayout and socialSelect is
 * shareOnBehalfCheckBox.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.ui.settings.SocialConnectionHolder;

public abstract class ListItemBinding extends ViewDataBinding {
  /**
   * Null until the code binding the row assigns it.
   */
  public SocialConnectionHolder holder;

  public final View divider;

  public final ConstraintLayout container;
  public final ConstraintLayout connectedLayout;

  public final TextView textView;

  public final ConstraintLayout layoutDetails;
  public final ConstraintLayout disconnectedLayout;

  public final ImageView listAvatarImage;

  public final CheckBox socialSelect;
  public final CheckBox shareOnBehalfCheckBox;

  public final Group group;

  public final ImageView socialIcon;

  public final ImageView chevron;

  public final TextView listNameText;

  public final TextView listEmailText;

  public final ImageView trailingAvatarImage;

  public ListItemBinding(final Object _bindingComponent, final View _root, final View divider,
      final ConstraintLayout container, final TextView textView, final ConstraintLayout layoutDetails,
      final ImageView listAvatarImage, final CheckBox socialSelect, final Group group,
      final ImageView socialIcon, final ImageView chevron, final TextView listNameText,
      final TextView listEmailText, final ImageView trailingAvatarImage) {
    // 0 observable fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.container = container;
    // Showing or hiding connectedLayout acts on container itself; the row has two layouts, not
    // four.
    this.connectedLayout = this.container;
    this.textView = textView;
    this.layoutDetails = layoutDetails;
    this.disconnectedLayout = this.layoutDetails;
    this.listAvatarImage = listAvatarImage;
    this.socialSelect = socialSelect;
    // A checked-change listener set through shareOnBehalfCheckBox replaces one set through
    // socialSelect, since both name one CheckBox.
    this.shareOnBehalfCheckBox = this.socialSelect;
    this.group = group;
    this.socialIcon = socialIcon;
    this.chevron = chevron;
    this.listNameText = listNameText;
    this.listEmailText = listEmailText;
    this.trailingAvatarImage = trailingAvatarImage;
  }
}
