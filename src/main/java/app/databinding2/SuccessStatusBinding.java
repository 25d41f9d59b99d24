/*
 * Abstract holder for a success screen: an action button, message view and title view passed in by
 * a subclass, plus a SuccessStatusFragment slot that the constructor leaves null.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.fragments.base.SuccessStatusFragment;

public abstract class SuccessStatusBinding extends ViewDataBinding {
  public final BelladorButton actionButton;

  public final TextView messageText;

  public final TextView titleText;

  public SuccessStatusFragment statusFragment;

  public SuccessStatusBinding(final Object _bindingComponent, final View _root,
      final BelladorButton actionButton, final TextView messageText, final TextView titleText) {
    // 0 means no observable fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
