package input;

/** Handles a key of a selectable item at the event's time. */
public interface KeyInputHandler {
    void handleKey(boolean repeat, int position, Object item, long eventTime);
}
