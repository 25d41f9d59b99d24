/*
 * Holds a registration form's submit button, phone and email inputs and a hint text, all passed in
 * by subclasses. There is no viewModel field and no binding logic here.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;

public abstract class RegistrationFieldsBinding extends ViewDataBinding {

  public final BelladorButton submitButton;

  public final RegistrationEditTextView phoneInput;

  public final TextView hintText;

  public final RegistrationEditTextView emailInput;

  /**
   * The order is submit, phone, hint, email. Both inputs share a type, so swapping them still
   * compiles.
   */
  public RegistrationFieldsBinding(
      Object _bindingComponent,
      View _root,
      BelladorButton submitButton,
      RegistrationEditTextView phoneInput,
      TextView hintText,
      RegistrationEditTextView emailInput) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.hintText = hintText;
    this.emailInput = emailInput;
  }
}
