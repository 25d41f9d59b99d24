/*
 * Holds a count of seconds as an immutable value whose equality, hash and text form depend only on
 * that count.
 */
package app.reader.events;

import handlers.ApiErrorHandler;

/** Seconds of reading time just credited to the reading session. */
public final class TimeSpent extends ApiErrorHandler {
    public final long seconds;

    public TimeSpent(long seconds) {
        this.seconds = seconds;
    }

    @Override
    public boolean equals(Object other) {
        // Instances with the same seconds are equal, which matches hashCode below.
        return this == other || (other instanceof TimeSpent && ((TimeSpent) other).seconds == seconds);
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so equal seconds always give equal hashes.
        return Long.hashCode(seconds);
    }

    @Override
    public String toString() {
        return "TimeSpent(seconds=" + seconds + ")";
    }
}
