package callbacks;

import app.auth.state.PasswordSubmitted;
import app.registration.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the password checks pass: when the sign-up form was submitted (fromRegistration), posts
 * the password as submitted on the view model's state. kind says which form checked it.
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
        // Only the form's submit (fromRegistration) submits; the checks while typing post nothing more.
        if (fromRegistration) {
            viewModel.state.setValue(new PasswordSubmitted(password));
        }
        return Unit.INSTANCE;
    }
}
