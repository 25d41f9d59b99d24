/*
 * Holds the six views of an alert dialog, handed in by a subclass constructor, plus a fragment
 * field that the constructor leaves null for outside code to assign. Nothing here sets text or
 * listeners.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.basefragment.BelladorAlertDialog;

public abstract class FragmentBelladorAlertDialogBinding extends ViewDataBinding {

  public final TextView actionText;

  public final TextView captionText;

  public final ImageView leadingIcon;

  public final TextView labelText;

  public final TextView valueText;

  public final ImageView trailingIcon;

  /**
   * Not assigned in the constructor, so it stays null until set from outside.
   */
  public BelladorAlertDialog fragment;

  /**
   * trailingIcon comes before valueText here, unlike the field order. Subclasses pass views by
   * position, so follow this list.
   */
  public FragmentBelladorAlertDialogBinding(
      Object _bindingComponent,
      View _root,
      TextView actionText,
      TextView captionText,
      ImageView leadingIcon,
      TextView labelText,
      ImageView trailingIcon,
      TextView valueText) {
    // The trailing 0 is the same int argument the other bindings in this package pass to
    // ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.actionText = actionText;
    this.captionText = captionText;
    this.leadingIcon = leadingIcon;
    this.labelText = labelText;
    this.trailingIcon = trailingIcon;
    this.valueText = valueText;
  }
}
