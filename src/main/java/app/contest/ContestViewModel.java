/*
 * Holds the contest on screen and a state flow of contest events that starts at IdleEvent; state
 * and mutableState refer to the same flow object.
 */
package app.contest;

import androidx.lifecycle.ViewModel;

import com.bellador.app.model.api.response.contest.ContestDetails;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContestViewModel extends ViewModel {
    public ContestDetails contest;
    public final MutableStateFlow state;
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(IdleEvent.INSTANCE);

    public ContestViewModel() {
        state = this.mutableState;
    }

    /**
     * Throws UninitializedPropertyAccessException when no contest has been assigned yet.
     */
    public final ContestDetails getContest() {
        ContestDetails current = contest;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contest");
        throw null;
    }
}
