/*
 * Holds the three views of the second account-creation step, a submit button and two registration
 * inputs, which a subclass maps from the layout and hands in once.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;

public abstract class FragmentSecondStepCreatingAccountBinding extends ViewDataBinding {

  public final BelladorButton submitButton;

  public final RegistrationEditTextView nameInput;

  public final RegistrationEditTextView emailInput;

  /**
   * Views are assigned by position, with the submit button before both inputs. Callers must follow
   * this order.
   */
  public FragmentSecondStepCreatingAccountBinding(
      Object _bindingComponent,
      View _root,
      BelladorButton submitButton,
      RegistrationEditTextView nameInput,
      RegistrationEditTextView emailInput) {
    // The 0 is the count of observed local fields, so this binding observes no observable fields.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
  }
}
