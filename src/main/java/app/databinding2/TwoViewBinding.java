package app.databinding2;

import android.view.View;

public abstract class TwoViewBinding extends n2.e_2 {

  public static final int DEFAULT_VALUE;

  public final View firstDivider;

  public final View secondDivider;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Both dividers are plain Views, so swapping them in a call still compiles.
   */
  public TwoViewBinding(
      Object _bindingComponent,
      View _root,
      View firstDivider,
      View secondDivider) {
    super(_root, 0, _bindingComponent);
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }
}
