/*
 * Holds the contest whose transactions are shown and a state flow of events that starts at Idle.
 * uiState is the same flow object as state, so a value set through either one is seen through
 * both.
 */
package app.contest2;

import androidx.lifecycle.ViewModel;

import com.bellador.app.model.api.response.contest.ContestDetails;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContestTransactionsViewModel extends ViewModel {

    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(Idle.INSTANCE);

    public final MutableStateFlow uiState = state;

    public ContestDetails contest;
}
