/*
 * Holds three TextViews given by a subclass, with no data field and no binding logic.
 * DEFAULT_VALUE is the constant 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  static {
    DEFAULT_VALUE = 0;
  }

  public TripleTextBinding(
      Object _bindingComponent,
      View _root,
      TextView firstText,
      TextView secondText,
      TextView thirdText) {
    // Registers 0 observable fields, so the base class watches none.
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
