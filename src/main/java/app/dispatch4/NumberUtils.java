package app.dispatch4;

/** Number helpers of the dispatch classes. */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
