/*
 * Data binding base for the registration welcome screen: a welcome header, a title, a name input
 * and a continue button, each stored final once the subclass passes them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;
import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;

public abstract class RegistrationWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final BelladorButton continueButton;

  @NonNull
  public final RegistrationEditTextView nameInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RegistrationWelcomeHeader welcomeHeader;

  public RegistrationWelcomeBinding(Object _bindingComponent, View _root,
      TextView titleText, RegistrationEditTextView nameInput,
      RegistrationWelcomeHeader welcomeHeader, BelladorButton continueButton) {
    // Passing 0 registers no observable fields, so no field change triggers a rebind from this
    // class.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.welcomeHeader = welcomeHeader;
    this.continueButton = continueButton;
  }
}
