/*
 * Holds typed references to the views of a registration welcome layout, plus a settable
 * AuthViewModel, for subclasses. Each view is passed once to the constructor and stored in a final
 * field. The view model stays outside the constructor and is assigned afterward.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import app.profile2.AuthViewModel;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorCircularImageView;
import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;

public abstract class RegistrationWelcomeBindingBase extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it is null until assigned and can be replaced
     * at any time.
     */
    public AuthViewModel viewModel;

    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView titleText;
    public final BelladorButton primaryButton;
    public final BelladorCircularImageView logoImage;
    public final RegistrationWelcomeHeader welcomeHeader;
    public final android.widget.TextView subtitleText;
    public final BelladorButton secondaryButton;
    public final android.widget.TextView footerText;
    public final BelladorCircularImageView avatarImage;

    /**
     * Three TextViews, two BelladorButtons and two BelladorCircularImageViews are passed by position.
     * Swapping two of the same type compiles and binds the wrong view.
     */
    public RegistrationWelcomeBindingBase(Object bindingComponent,
                                              android.view.View root,
                                              androidx.core.widget.NestedScrollView scrollView,
                                              android.widget.TextView titleText,
                                              BelladorButton primaryButton,
                                              BelladorCircularImageView logoImage,
                                              RegistrationWelcomeHeader welcomeHeader,
                                              android.widget.TextView subtitleText,
                                              BelladorButton secondaryButton,
                                              android.widget.TextView footerText,
                                              BelladorCircularImageView avatarImage) {
        // Zero observable local fields are registered with ViewDataBinding, so no field change
        // here triggers a rebind on its own.
        super(bindingComponent, root, 0);
        // Each field keeps its own argument; no two fields share a view.
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.logoImage = logoImage;
        this.welcomeHeader = welcomeHeader;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.avatarImage = avatarImage;
    }
}
