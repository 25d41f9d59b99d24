/*
 * Abstract data binding base that keeps the four views of a registration form, passed in by a
 * subclass, as final public fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;
import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;

public abstract class RegistrationFormBinding extends ViewDataBinding {
    public final RegistrationEditTextView emailField;
    public final RegistrationWelcomeHeader header;
    public final BelladorButton submitButton;
    public final RegistrationEditTextView passwordField;

    /**
     * emailField and passwordField share a type, so swapping those arguments compiles but stores
     * the wrong views.
     */
    public RegistrationFormBinding(Object component, View root, RegistrationEditTextView emailField, RegistrationWelcomeHeader header,
                                   BelladorButton submitButton, RegistrationEditTextView passwordField) {
        // Zero observable local fields are registered with ViewDataBinding.
        super(component, root, 0);
        this.emailField = emailField;
        this.header = header;
        this.submitButton = submitButton;
        this.passwordField = passwordField;
    }
}
