package app.logging;

import java.util.List;
import java.util.Map;

/**
 * The app's event log under this name: events go to tracking.EventLogger (the analytics tracker),
 * failed calls to app.analytics.EventLogger's error log.
 */
public final class EventLogger {
    private EventLogger() {
    }

    /** tools names the analytics tools meant (null: all); defaults is the event's default-argument mask. */
    public static void logEvent(String name, Map params, List tools, int defaults) {
        tracking.EventLogger.logEvent(name, params, tools, defaults);
    }

    public static void logEvent(String name, Map params) {
        logEvent(name, params, null, 1020);
    }

    /** Checks a failed call's arguments and logs the failure. */
    public static void logFailure(Object call, String callName, Throwable failure, String failureName, Throwable logged) {
        app.analytics.EventLogger.logError(call, callName, failure, failureName, logged);
    }

    /** An enum argument compiled to an int (ordinal + 1, 0 for null) must not be 0. */
    public static void checkParameter(int type, String name) {
        app.analytics.EventLogger.validateType(type, name);
    }

    public static void checkParameter(Object value, String name) {
        tracking.EventLogger.requireParam(value, name);
    }

    /**
     * The name of a challenge's social platform compiled to an int (ordinal + 1; ChallengeResponse
     * gives 1 for Facebook's share dialog, 2 for Twitter), as toString shows it ("null" for 0).
     */
    public static String describe(int platform) {
        return platform == 0 ? "null" : nameOf(platform);
    }

    /** The platform's enum name, under which a parcel carries it (see describe). */
    public static String nameOf(int platform) {
        String[] names = {"Facebook", "Twitter"};
        if (platform < 1 || platform > names.length) {
            throw new IllegalArgumentException("platform " + platform);
        }
        return names[platform - 1];
    }

    /** The name of a log level compiled to an int (ordinal + 1): 1 DEBUG, 2 INFO, 3 WARNING, 4 ERROR. */
    public static String levelName(int level) {
        String[] names = {"DEBUG", "INFO", "WARNING", "ERROR"};
        return level >= 1 && level <= names.length ? names[level - 1] : "";
    }
}
