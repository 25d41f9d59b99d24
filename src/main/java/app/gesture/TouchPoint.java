/*
 * Immutable touch sample holding raw screen coordinates and a timestamp; isNear gives a loose
 * match on position alone, while equals gives an exact match that also checks time.
 */
package app.gesture;

import kotlin.jvm.internal.Intrinsics;

public final class TouchPoint {
    public final float x;
    public final float y;
    public final long time;

    public TouchPoint(float x, float y, long time) {
        this.x = x;
        this.y = y;
        this.time = time;
    }

    /** True when both coordinates differ from {@code other} by less than one pixel. */
    public final boolean isNear(TouchPoint other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Example: 100.0,200.0 and 100.9,199.2 are near; 101.0,200.0 is not, because a difference
        // of exactly 1 fails the strict test.
        return Math.abs(this.x - other.x) < 1.0f && Math.abs(this.y - other.y) < 1.0f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TouchPoint)) {
            return false;
        }
        TouchPoint touchPoint = (TouchPoint) other;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which keeps
        // equals consistent with the bit-based hashCode.
        return Float.compare(this.x, touchPoint.x) == 0 && Float.compare(this.y, touchPoint.y) == 0 && this.time == touchPoint.time;
    }

    @Override
    public final int hashCode() {
        int result = ((Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y)) * 31;
        long timeValue = this.time;
        // Folds the 64-bit time into an int by XORing its high and low halves.
        return result + ((int) (timeValue ^ (timeValue >>> 32)));
    }

    @Override
    public final String toString() {
        return "Touch(x=" + this.x + ", y=" + this.y + ", time=" + this.time + ')';
    }
}
