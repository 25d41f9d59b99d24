package com.bumptech.glide;

/**
 * Start-up timing under the name MainTabbedActivity imports from Glide's package.
 */
public final class LaunchTracker {
    private LaunchTracker() {
    }

    /** Logs the seconds since [startNanos] (a System.nanoTime) under the event name. */
    public static double logEvent(long startNanos, String event) {
        return f_2.P(startNanos, event);
    }
}
