// Stand-in for the Instabug SDK's session manager (com.instabug.library:instabug-core), which no registry here
// serves. Tracks only whether a session is being tracked and when it started.
package com.instabug.library.sessionV3.manager;

public final class SessionManager {
    private static volatile boolean tracking;
    private static volatile long startedAt;

    private SessionManager() {
    }

    public static boolean isTracking() {
        return tracking;
    }

    public static long getStartedAt() {
        return startedAt;
    }

    public static void stopSessionTracking() {
        tracking = false;
    }

    /** Starts a fresh session from now. */
    public static void resetSession() {
        startedAt = System.currentTimeMillis();
        tracking = true;
    }
}
