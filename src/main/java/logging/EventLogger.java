package logging;

import java.util.List;
import java.util.Map;

/** The app's event log under the name these files import; it hands on to app.logging.EventLogger. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String name, Map params, List tools, int defaults) {
        app.logging.EventLogger.logEvent(name, params, tools, defaults);
    }

    public static void log(String name, Map params, List tools, int defaults) {
        logEvent(name, params, tools, defaults);
    }

    public static void logFailure(Object call, String callName, Throwable failure, String failureName, Throwable logged) {
        app.logging.EventLogger.logFailure(call, callName, failure, failureName, logged);
    }

    public static void logError(Object call, String callName, Throwable failure, String failureName, Throwable logged) {
        logFailure(call, callName, failure, failureName, logged);
    }

    public static void checkFailureArgs(Object call, String callName, Throwable failure, String failureName, Throwable logged) {
        logFailure(call, callName, failure, failureName, logged);
    }

    /** One step of a generated hashCode: (hash + value.hashCode()) * multiplier; value must be non-null. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
