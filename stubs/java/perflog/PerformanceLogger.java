// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry here
// serves, under the name the app's start code uses. It measures nothing.
package perflog;

public final class PerformanceLogger {
    public boolean enabled;
}
