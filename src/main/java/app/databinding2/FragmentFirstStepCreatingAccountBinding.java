/*
 * Holds the views of the first account-creation step, the email, password and confirm-password
 * inputs and a submit button, with no data variables.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;

public abstract class FragmentFirstStepCreatingAccountBinding extends ViewDataBinding {

    public final RegistrationEditTextView emailInput;
    public final RegistrationEditTextView confirmPasswordInput;
    public final RegistrationEditTextView passwordInput;
    public final BelladorButton submitButton;

    /**
     * Parameter order is email, submit, password, confirm password, which differs from the field
     * order; callers must pass views in this order.
     */
    public FragmentFirstStepCreatingAccountBinding(Object dataBindingComponent, View view, RegistrationEditTextView emailInput, BelladorButton submitButton, RegistrationEditTextView passwordInput, RegistrationEditTextView confirmPasswordInput) {
        super(dataBindingComponent, view, 0);
        this.emailInput = emailInput;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
    }

}
