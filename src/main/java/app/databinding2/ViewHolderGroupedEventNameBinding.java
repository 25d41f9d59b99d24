package app.databinding2;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a single message view and no model field.
 */
public abstract class ViewHolderGroupedEventNameBinding extends n2.e_2 {
  public final TextView tvMessage;

  public ViewHolderGroupedEventNameBinding(final Object _bindingComponent, final View _root,
      final TextView tvMessage) {
    super(_root, 0, _bindingComponent);
    this.tvMessage = tvMessage;
  }
}
