package analytics;

import android.os.Bundle;

/** Stand-in for Firebase's analytics connector (Firebase is not served): logs an event of an origin. */
public interface AnalyticsLogger extends AnalyticsProvider {
    void logEvent(String origin, String name, Bundle params);
}
