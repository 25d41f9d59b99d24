/*
 * Holds the auth screen's state flow, which starts as a non-loading OnToggleLoading, together with
 * the sign-up form values. It hands password submission to PasswordChecks.validate, with every
 * result handler bound to this model.
 */
package app.registration;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.auth.state.OnToggleLoading;
import app.callback.DispatchingCallback;
import app.util.PasswordChecks;
import androidx.appcompat.widget.g4_2;

import callbacks.PasswordCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AuthViewModel extends ViewModel {

    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new OnToggleLoading(false));
    /**
     * This is the same flow object as state under a second name, not a separate copy.
     */
    public final MutableStateFlow stateFlow = state;
    public g4_2 helper;
    /** What the second sign-up step has typed, shared by the steps of the activity. */
    public SignupFormState formState = new SignupFormState(null, null, null);
    public final DispatchingCallback sink;

    public AuthViewModel() {
        final AuthViewModel viewModel = this;
        // The sink is created in the constructor because it needs this model; the 3 selects its
        // behaviour inside DispatchingCallback.
        sink = new DispatchingCallback(viewModel, 3);
    }

    public void submitPassword(Context applicationContext, String password, String verifyPassword, boolean fromRegistration) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(verifyPassword, "verifyPassword");
        // With a null context nothing is validated and no handler runs. The three
        // LoginResultHandler instances differ only by index, and the PasswordCallback captures
        // fromRegistration and the raw password.
        if (applicationContext != null)
            PasswordChecks.validate(applicationContext, password, verifyPassword, new LoginResultHandler(this, 2), new LoginResultHandler(this, 3), new LoginResultHandler(this, 4), new PasswordCallback(this, fromRegistration, password, 3), fromRegistration);

    }
}
