package format;

/** Number formatting of the listening-session figures. */
public final class Formatting {
    private Formatting() {
    }

    /** value rounded half-up to two decimals, e.g. 12.345 gives 12.35. */
    public static double round(double value) {
        return Math.round(value * 100.0d) / 100.0d;
    }
}
