package events;

/** Posted when the reader's close button hides the controls (outside debug mode). */
public final class HideControlsEvent extends handlers.ApiErrorHandler {
    public static final HideControlsEvent INSTANCE = new HideControlsEvent();

    private HideControlsEvent() {
    }
}
