package analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase's analytics connector implementation (Firebase is not served): events go
 * to the log only, as no Firebase analytics backend exists here.
 */
public class AnalyticsLoggerImpl implements AnalyticsLogger {
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        Log.d("FirebaseAnalytics", origin + ": " + name + " " + params);
    }
}
