package analytics;

/** Holds the one InAppAnalytics instance. */
public final class AnalyticsHolder {
    public static final InAppAnalytics instance = new InAppAnalytics();

    private AnalyticsHolder() {
    }
}
