package app.databinding2;

import android.view.View;

/**
 * Adds no views and passes the local field count through unchanged.
 */
public abstract class SubscribeHeaderBaseBinding extends n2.e_2 {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public SubscribeHeaderBaseBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }

}
