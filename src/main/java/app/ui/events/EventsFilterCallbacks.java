package app.ui.events;

/**
 * The screen that filter chips hand their clicks to (GroupedEventsFragment); the chips' binding
 * casts it to that screen to highlight the chosen filter.
 */
public interface EventsFilterCallbacks {
}
