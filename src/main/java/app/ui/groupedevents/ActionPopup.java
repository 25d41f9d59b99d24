package app.ui.groupedevents;

/** Common parent of the grouped-events view model's states (Idle, LoadingState, GroupedEventsLoaded). */
public abstract class ActionPopup {
}
