package app.ui.groupedevents;

/**
 * The screen that event rows hand their clicks to (GroupedEventsFragment); the rows' bindings
 * cast it to that screen to open the clicked event.
 */
public interface OnEventClickListener {
}
