package timing;

/** Seconds the last book load spent in its steps, kept for the reader's debug figures. */
public final class Timings {
    public static double readTextDir;
    public static double parseAndApply;
    public static double chapterLoadTime;
    public static double fontUpdateDuration;
    public static double paginationDuration;

    private Timings() {
    }
}
