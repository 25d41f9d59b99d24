/*
 * Declares the view fields of a login screen, among them email and password fields, a login button
 * and several circular images, plus public slots for a LoginFragment and an AuthViewModel. A
 * concrete subclass supplies the layout mapping and must implement setLoginFragment().
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorCircularImageView;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;
import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment;

import app.profile2.AuthViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    public final BelladorCircularImageView backImage;
    public final BelladorButton loginButton;
    public final BelladorCircularImageView closeImage;
    public final TextView helpText;
    public final RegistrationEditTextView emailField;
    public final BelladorCircularImageView logoImage;
    public final TextView passwordLabel;
    public final RegistrationEditTextView passwordField;
    public final NestedScrollView scrollView;
    public final RegistrationWelcomeHeader welcomeHeader;
    public final BelladorCircularImageView socialLogoImage;
    public LoginFragment loginFragment;
    public AuthViewModel viewModel;

    /**
     * Arguments arrive in a different order from the field declarations, and each is stored in the
     * field of the same name with no checks, so a caller must pass every view in its exact
     * parameter position.
     */
    public LoginBinding(
            Object dataBindingComponent,
            View root,
            NestedScrollView scrollView,
            TextView helpText,
            RegistrationEditTextView emailField,
            BelladorCircularImageView logoImage,
            TextView passwordLabel,
            BelladorCircularImageView socialLogoImage,
            BelladorCircularImageView closeImage,
            BelladorButton loginButton,
            RegistrationEditTextView passwordField,
            RegistrationWelcomeHeader welcomeHeader,
            BelladorCircularImageView backImage
    ) {
        // A local field count of 0 means no observable data fields are tracked by this binding.
        super(dataBindingComponent, root, 0);
        this.scrollView = scrollView;
        this.helpText = helpText;
        this.emailField = emailField;
        this.logoImage = logoImage;
        this.passwordLabel = passwordLabel;
        this.socialLogoImage = socialLogoImage;
        this.closeImage = closeImage;
        this.loginButton = loginButton;
        this.passwordField = passwordField;
        this.welcomeHeader = welcomeHeader;
        this.backImage = backImage;

    }

    /**
     * Left to the subclass; the public loginFragment field is not assigned anywhere in this class.
     */
    public abstract void setLoginFragment(LoginFragment loginFragment);
}
