package app.ui.resetpassword;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.auth.state.ResetPasswordStep;

public final class ResetPasswordViewModel extends ViewModel {

    /**
     * The state starts at ResetPasswordStep.first. stateFlow refers to this same object.
     */
    public final MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(ResetPasswordStep.first);

    public final MutableStateFlow stateFlow = this.mutableStateFlow;
    public int position;
    public String email = "";
    /** The reset link's record id (its token is kept in email). */
    public int code;
}
