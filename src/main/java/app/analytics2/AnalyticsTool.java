/*
 * Lists two analytics backends plus an all_tools constant alongside them.
 */
package app.analytics2;

public enum AnalyticsTool {
    firebase_analytics,
    mixpanel,
    all_tools
}
