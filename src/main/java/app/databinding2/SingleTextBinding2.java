package app.databinding2;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a single message view and no model field.
 */
public abstract class SingleTextBinding2 extends n2.e_2 {
  public final TextView tvMessage;

  public SingleTextBinding2(final Object _bindingComponent, final View _root,
      final TextView tvMessage) {
    super(_root, 0, _bindingComponent);
    this.tvMessage = tvMessage;
  }
}
