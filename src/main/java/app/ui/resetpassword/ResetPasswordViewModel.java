package app.ui.resetpassword;

import androidx.lifecycle.ViewModel;

import flow.collect.k0_2;
import flow.collect.o0_2;

import app.auth.state.ResetPasswordStep;

public final class ResetPasswordViewModel extends ViewModel {

    /**
     * The state starts at ResetPasswordStep.first. stateFlow refers to this same object.
     */
    public final o0_2 mutableStateFlow = k0_2.b(ResetPasswordStep.first);

    public final o0_2 stateFlow = this.mutableStateFlow;
    public int position;
    public String email = "";
}
