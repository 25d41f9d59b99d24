/*
 * View model holding grouped event activities and one state flow, exposed under two names, that
 * starts at Idle.
 */
package app.ui.groupedevents;

import androidx.lifecycle.ViewModel;

import com.bellador.app.model.api.response.grouped_events.GroupedEventActivities;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GroupedEventsViewModel extends ViewModel {
    public GroupedEventActivities groupedEvents;
    public final MutableStateFlow state;
    public final MutableStateFlow uiState;

    public GroupedEventsViewModel() {
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(Idle.instance);
        this.state = stateFlow;
        // state and uiState are one object, so a value written through state is what uiState
        // collectors see.
        this.uiState = stateFlow;
    }
}
