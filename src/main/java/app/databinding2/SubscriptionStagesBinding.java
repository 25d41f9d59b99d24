/*
 * Holds no views, only a SubscriptionStagesFragment reference and DEFAULT_VALUE 0.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.design_new.SubscriptionStagesFragment;

public abstract class SubscriptionStagesBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public SubscriptionStagesFragment stagesFragment;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Takes the root first and the binding component last, and forwards bc as the observable field
   * count.
   */
  public SubscriptionStagesBinding(
      View _root,
      int bc,
      Object _bindingComponent) {
    super(_bindingComponent, _root, bc);
  }
}
