// Stand-in for the default bodies of the Instabug APM SDK's ActivityCallbacks (com.instabug.library:instabug-apm),
// which no registry here serves, under a shrunk package name (lifecycle): each default step does nothing.
package lifecycle;

import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacks;

public class ActivityCallbacksDefaults {
    protected ActivityCallbacksDefaults() {
    }

    public static void onActivityPreCreated(ActivityCallbacks callbacks, android.app.Activity activity, android.os.Bundle savedInstanceState, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    public static void onActivityPreCreated(ActivityCallbacks callbacks, android.app.Activity activity, android.os.Bundle savedInstanceState, com.instabug.apm.model.EventTimeMetricCapture timeMetric, long startTime) {
    }

    public static void onActivityCreated(ActivityCallbacks callbacks, android.app.Activity activity, android.os.Bundle savedInstanceState, com.instabug.apm.model.EventTimeMetricCapture timeMetric, long startTime) {
    }

    public static void onActivityPostCreated(ActivityCallbacks callbacks, android.app.Activity activity, android.os.Bundle savedInstanceState, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    public static void onActivityPostCreated(ActivityCallbacks callbacks, android.app.Activity activity, android.os.Bundle savedInstanceState, com.instabug.apm.model.EventTimeMetricCapture timeMetric, long duration) {
    }

    public static void onActivityPreStarted(ActivityCallbacks callbacks, android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    public static void onActivityStarted(ActivityCallbacks callbacks, android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    public static void onActivityPostStarted(ActivityCallbacks callbacks, android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    public static void onActivityPreResumed(ActivityCallbacks callbacks, android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    public static void onActivityResumed(ActivityCallbacks callbacks, android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    public static void onActivityResumed(ActivityCallbacks callbacks, android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric, long startTime) {
    }

    public static void onActivityPostResumed(ActivityCallbacks callbacks, android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    public static void onActivityDrawn(ActivityCallbacks callbacks, android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric, long duration) {
    }

    public static void onActivityStopped(ActivityCallbacks callbacks, android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    public static void onActivitySaveInstanceState(ActivityCallbacks callbacks, android.app.Activity activity, android.os.Bundle outState) {
    }

    public static void onActivityDestroyed(ActivityCallbacks callbacks, android.app.Activity activity) {
    }

    public static void onActivityFocusChanged(ActivityCallbacks callbacks, android.app.Activity activity, boolean hasFocus) {
    }

    public static void onActivityWindowFocusChanged(ActivityCallbacks callbacks, android.app.Activity activity, boolean hasFocus) {
    }

    public static void onAppForegrounded(ActivityCallbacks callbacks) {
    }

    public static void onAppBackgrounded(ActivityCallbacks callbacks) {
    }
}
