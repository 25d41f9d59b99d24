package com.instabug.library.sessionreplay.monitoring;

import androidx.annotation.NonNull;

import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations;

import java.util.Set;

/**
 * Holds the configurations and feature flags, which are converted to a set of segments.
 *
 * @param configurations the source of the configurations
 * @param enabled        the availability flag that makes the first segment
 */
public final class SessionReplayFeatureFlags {

    private final boolean enabled;
    private final boolean wifiOnly;
    private final boolean networkRecording;
    private final boolean cellularEnabled;
    private final boolean touchTracking;
    private final boolean gestureTracking;
    private final boolean screenshotCapture;
    private final boolean viewHierarchyCapture;
    private final boolean reproScreenshotsAvailable;
    private final boolean reproScreenshotsEnabled;

    public SessionReplayFeatureFlags(
            final @NonNull SessionReplayConfigurations configurations,
            final boolean enabled
    ) {
        // enabled comes from the caller, not from configurations. The other flags are read once,
        // so later configuration changes need a new instance.
        this.enabled = enabled;
        wifiOnly = configurations.isWifiOnly();
        networkRecording = configurations.isNetworkRecordingEnabled();
        cellularEnabled = configurations.isCellularEnabled();
        touchTracking = configurations.isTouchTrackingEnabled();
        gestureTracking = configurations.isGestureTrackingEnabled();
        screenshotCapture = configurations.isScreenshotCaptureEnabled();
        viewHierarchyCapture = configurations.isViewHierarchyCaptureEnabled();
        reproScreenshotsAvailable = configurations.isReproScreenshotsAvailable();
        reproScreenshotsEnabled = configurations.isReproScreenshotsEnabled();
    }

    /**
     * Maps the configurations and feature flags one by one to a set of strings
     *
     * @return set with String segments, empty (but not <code>null</code>) when the all configurations
     * are <code>true</code>
     */
    @NonNull
    public Set toFlagSet() {
        java.util.LinkedHashSet segments = new java.util.LinkedHashSet();

        // Here we negate all the flags intentionally, to eventually convert them into segments
        Boolean segment501 = enabled ? null : enabled;
        if (segment501 != null) {
            segments.add("501");
        }

        Boolean segment511 = wifiOnly ? null : wifiOnly;
        if (segment511 != null) {
            segments.add("511");
        }

        Boolean segment512 = networkRecording ? null : networkRecording;
        if (segment512 != null) {
            segments.add("512");
        }

        Boolean segment521 = cellularEnabled ? null : cellularEnabled;
        if (segment521 != null) {
            segments.add("521");
        }

        Boolean segment522 = touchTracking ? null : touchTracking;
        if (segment522 != null) {
            segments.add("522");
        }

        Boolean segment531 = gestureTracking ? null : gestureTracking;
        if (segment531 != null) {
            segments.add("531");
        }

        Boolean segment532 = screenshotCapture ? null : screenshotCapture;
        if (segment532 != null) {
            segments.add("532");
        }

        Boolean segment541 = viewHierarchyCapture ? null : viewHierarchyCapture;
        if (segment541 != null) {
            segments.add("541");
        }

        Boolean segment542 = reproScreenshotsAvailable ? null : reproScreenshotsAvailable;
        if (segment542 != null) {
            segments.add("542");
        }

        Boolean segment543 = reproScreenshotsEnabled ? null : reproScreenshotsEnabled;
        if (segment543 != null) {
            segments.add("543");
        }

        return java.util.Collections.unmodifiableSet(segments); // Builds the resulting set
    }
}
