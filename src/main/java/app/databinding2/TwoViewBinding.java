/*
 * Holds two plain views given by a subclass, with no binding logic and 0 observable fields.
 * DEFAULT_VALUE is the constant 0.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoViewBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final View firstDivider;

  public final View secondDivider;

  static {
    DEFAULT_VALUE = 0;
  }

  public TwoViewBinding(
      Object _bindingComponent,
      View _root,
      View firstDivider,
      View secondDivider) {
    super(_bindingComponent, _root, 0);
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }
}
