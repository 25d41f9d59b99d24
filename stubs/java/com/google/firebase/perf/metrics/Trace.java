package com.google.firebase.perf.metrics;

/**
 * Stand-in for Firebase Performance's Trace (firebase-perf is not served): a named span that
 * records when it was started and stopped, and sends nothing anywhere.
 */
public class Trace {
    private final String name;
    private long startMillis;
    private long stopMillis;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        startMillis = System.currentTimeMillis();
        stopMillis = 0;
    }

    public void stop() {
        if (startMillis != 0 && stopMillis == 0) {
            stopMillis = System.currentTimeMillis();
        }
    }

    /** Milliseconds between start and stop, or 0 while it has not both started and stopped. */
    public long getDurationMillis() {
        return stopMillis == 0 ? 0 : stopMillis - startMillis;
    }
}
