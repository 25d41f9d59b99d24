// Stand-in for the Instabug APM SDK's activity-callbacks contract (com.instabug.library:instabug-apm), which no
// registry here serves: each lifecycle step of an activity with its time metric. Every step defaults to doing
// nothing, so an implementation overrides only the steps it handles.
package com.instabug.apm.uitrace.activitycallbacks;

public interface ActivityCallbacks {
    default void onActivityPreCreated(android.app.Activity activity, android.os.Bundle savedInstanceState, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    default void onActivityPreCreated(android.app.Activity activity, android.os.Bundle savedInstanceState, com.instabug.apm.model.EventTimeMetricCapture timeMetric, long startTime) {
    }

    default void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState, com.instabug.apm.model.EventTimeMetricCapture timeMetric, long startTime) {
    }

    default void onActivityPostCreated(android.app.Activity activity, android.os.Bundle savedInstanceState, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    default void onActivityPostCreated(android.app.Activity activity, android.os.Bundle savedInstanceState, com.instabug.apm.model.EventTimeMetricCapture timeMetric, long duration) {
    }

    default void onActivityPreStarted(android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    default void onActivityStarted(android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    default void onActivityPostStarted(android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    default void onActivityPreResumed(android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    default void onActivityResumed(android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    default void onActivityResumed(android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric, long startTime) {
    }

    default void onActivityPostResumed(android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    default void onActivityDrawn(android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric, long duration) {
    }

    default void onActivityPaused(android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    default void onActivityStopped(android.app.Activity activity, com.instabug.apm.model.EventTimeMetricCapture timeMetric) {
    }

    default void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {
    }

    default void onActivityDestroyed(android.app.Activity activity) {
    }

    default void onActivityFocusChanged(android.app.Activity activity, boolean hasFocus) {
    }

    default void onActivityWindowFocusChanged(android.app.Activity activity, boolean hasFocus) {
    }

    default void onAppForegrounded() {
    }

    default void onAppBackgrounded() {
    }

    default void subscribeToSessions() {
    }

    default void unsubscribeToSessions() {
    }
}
