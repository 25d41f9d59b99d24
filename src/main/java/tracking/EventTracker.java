package tracking;

import java.util.HashMap;

/** Sends one named analytics event through EventLogger, with the name of the screen it came from. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(String eventName, String screenName) {
        HashMap params = new HashMap();
        params.put("screen_name", screenName);
        EventLogger.logEvent(eventName, params, null, 1020);
    }
}
