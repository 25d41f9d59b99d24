package tracking;

import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent2;

/** Builds an analytics event from its name and parameters and hands it to the app's tracker. */
public final class EventLogger {
    private EventLogger() {
    }

    /** tools names the analytics tools meant (null: all); defaults is the event's default-argument mask. */
    public static void logEvent(String name, Map params, List tools, int defaults) {
        AnalyticsTracker.trackAnalyticalEvent(new AnalyticsEvent2(name, params, tools, defaults));
    }

    public static void requireParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
