// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry here
// serves, under the name the app's start code uses. It measures nothing.
package performance;

import perfconfig.PerformanceConfig;
import perflog.PerformanceLogger;

public final class PerformanceRegistry {
    private static PerformanceRegistry instance;

    public static final PerformanceLogger logger = new PerformanceLogger();

    public final PerformanceConfig config = new PerformanceConfig();
    /** Null until the app sets it. */
    public Boolean collectionEnabled;

    private PerformanceRegistry() {
    }

    public static synchronized PerformanceRegistry getInstance() {
        if (instance == null) {
            instance = new PerformanceRegistry();
        }
        return instance;
    }
}
