/*
 * Base binding that stores the message TextView a subclass passes in. It tracks no observables and
 * holds no model.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single message view and no model field.
 */
public abstract class ViewHolderGroupedEventNameBinding extends ViewDataBinding {
  public final TextView tvMessage;

  public ViewHolderGroupedEventNameBinding(final Object _bindingComponent, final View _root,
      final TextView tvMessage) {
    super(_bindingComponent, _root, 0);
    this.tvMessage = tvMessage;
  }
}
