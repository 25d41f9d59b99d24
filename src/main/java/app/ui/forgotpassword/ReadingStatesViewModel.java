/*
 * Exposes a reading-state flow that starts from a new SearchHistoryViewHolder; state and _state
 * are the same mutable flow.
 */
package app.ui.forgotpassword;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.auth.state.SearchHistoryViewHolder;

public final class ReadingStatesViewModel extends ViewModel {
    public final MutableStateFlow _state = StateFlowKt.MutableStateFlow(new SearchHistoryViewHolder());
    public final MutableStateFlow state = _state;
}
