/*
 * Wraps a count of microseconds that never changes after construction.
 */
package app.time;

/** A duration in microseconds. */
public final class Duration {
    private final long micros;

    public Duration(long micros) {
        this.micros = micros;
    }

    public long micros() {
        return this.micros;
    }
}
