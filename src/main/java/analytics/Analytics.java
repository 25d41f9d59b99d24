package analytics;

import java.util.HashMap;

import tracking.EventLogger;

/** Logs a named event with one value through the app's EventLogger. */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String name, String value) {
        HashMap params = new HashMap();
        params.put("value", value);
        EventLogger.logEvent(name, params, null, 1020);
    }
}
