/*
 * Holds the views of a two-button layout (primary and secondary button, their container and a
 * divider) plus a CancellationFragment kept as viewModel. Subclasses pass the views in.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cancellation.CancellationFragment;

public abstract class ButtonPairBinding extends ViewDataBinding {

  public final Button primaryButton;

  public final ConstraintLayout container;

  public final Button secondaryButton;

  public final View divider;

  public CancellationFragment viewModel;

  public ButtonPairBinding(
      Object _bindingComponent,
      View _root,
      Button primaryButton,
      ConstraintLayout container,
      Button secondaryButton,
      View divider) {
    // The third argument is the observable field count, 0 here, so no field is watched for
    // changes.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.container = container;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
  }
}
