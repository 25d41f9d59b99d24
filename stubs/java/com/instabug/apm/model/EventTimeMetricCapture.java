// Stand-in for Instabug APM's time capture (the SDK is not served): the moment an event happened.
package com.instabug.apm.model;

import java.util.concurrent.TimeUnit;

/** Captures, when made, the wall-clock time and the monotonic time of an event, in microseconds. */
public class EventTimeMetricCapture {
    private final long timeStampMicro;
    private final long microTime;

    public EventTimeMetricCapture() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), TimeUnit.NANOSECONDS.toMicros(System.nanoTime()));
    }

    public EventTimeMetricCapture(long timeStampMicro, long microTime) {
        this.timeStampMicro = timeStampMicro;
        this.microTime = microTime;
    }

    /** Wall-clock time of the event, in microseconds since the epoch. */
    public long getTimeStampMicro() {
        return timeStampMicro;
    }

    /** Monotonic time of the event, in microseconds, for measuring durations. */
    public long getMicroTime() {
        return microTime;
    }

    /** Microseconds from the given earlier capture to this one, on the monotonic clock. */
    public long getDurationMicroStartingFrom(EventTimeMetricCapture start) {
        return microTime - start.microTime;
    }
}
