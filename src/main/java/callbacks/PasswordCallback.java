package callbacks;

import app.auth.state.PasswordSubmitted;
import app.registration.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the password checks pass: posts the password as submitted on the view model's state.
 * fromRegistration and kind say which form submitted it.
 */
public final class PasswordCallback implements Function0<Unit> {
    public final AuthViewModel viewModel;
    public final boolean fromRegistration;
    public final String password;
    public final int kind;

    public PasswordCallback(AuthViewModel viewModel, boolean fromRegistration, String password, int kind) {
        this.viewModel = viewModel;
        this.fromRegistration = fromRegistration;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        viewModel.state.setValue(new PasswordSubmitted(password));
        return Unit.INSTANCE;
    }
}
