/*
 * Pairs the press and release TouchPoints of one tap and derives the tap's duration from their
 * timestamps.
 */
package app.gesture;

import kotlin.jvm.internal.Intrinsics;

public final class Gesture {
    public final long duration;
    public final TouchPoint end;
    public final TouchPoint start;

    public Gesture(TouchPoint start, TouchPoint end) {
        this.start = start;
        this.end = end;
        // Release time minus press time; with the millisecond clock used by AutoClickDetector, a
        // 120 ms tap gives 120.
        this.duration = end.time - start.time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Gesture)) {
            return false;
        }
        Gesture gesture = (Gesture) other;
        return Intrinsics.areEqual(this.start, gesture.start) && Intrinsics.areEqual(this.end, gesture.end);
    }

    @Override
    public final int hashCode() {
        return (this.start.hashCode() * 31) + this.end.hashCode();
    }

    @Override
    public final String toString() {
        return "Gesture(start=" + this.start + ", end=" + this.end + ")";
    }
}
