package filters;

import com.facebook.appevents.eventdeactivation.EventDeactivationManager;

/** The Facebook SDK's filter of deactivated app events; enabled once its feature is on. */
public final class EventFilter {
    public static final EventFilter INSTANCE = new EventFilter();
    public static boolean enabled;

    private EventFilter() {
    }

    public void initialize() {
        EventDeactivationManager.enable();
    }
}
