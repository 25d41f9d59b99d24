package app.tasks;

import java.util.Map;
import java.util.WeakHashMap;

/** Helpers of the controller tasks. */
public final class TaskUtils {
    public static final int DEBUG_FLAG = 0;
    /** The last result posted for each session. */
    public static final Map<SessionContext, ResultEvent> RESULTS = new WeakHashMap<>();

    private TaskUtils() {
    }

    public static void postResult(SessionContext session, int sequence, ResultEvent event) {
        synchronized (RESULTS) {
            RESULTS.put(session, event);
        }
    }
}
