// Stand-in for the Instabug SDK's session-replay settings (com.instabug.library:instabug-core), which no registry here
// serves. The SDK's backend that turns session replay on cannot be had, so everything starts off; setEnabled turns it on.
package com.instabug.library.sessionreplay.configurations;

/**
 * Keeps ten session-replay flags in volatile fields read through plain getters; since only enabled
 * has a setter, the other nine are never written and always read false.
 */
public class SessionReplayConfigurations {
    private volatile boolean enabled;
    private volatile boolean wifiOnly;
    private volatile boolean networkRecordingEnabled;
    private volatile boolean cellularEnabled;
    private volatile boolean touchTrackingEnabled;
    private volatile boolean gestureTrackingEnabled;
    private volatile boolean screenshotCaptureEnabled;
    private volatile boolean viewHierarchyCaptureEnabled;
    private volatile boolean reproScreenshotsAvailable;
    private volatile boolean reproScreenshotsEnabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public boolean isNetworkRecordingEnabled() {
        return networkRecordingEnabled;
    }

    public boolean isCellularEnabled() {
        return cellularEnabled;
    }

    public boolean isTouchTrackingEnabled() {
        return touchTrackingEnabled;
    }

    public boolean isGestureTrackingEnabled() {
        return gestureTrackingEnabled;
    }

    public boolean isScreenshotCaptureEnabled() {
        return screenshotCaptureEnabled;
    }

    public boolean isViewHierarchyCaptureEnabled() {
        return viewHierarchyCaptureEnabled;
    }

    public boolean isReproScreenshotsAvailable() {
        return reproScreenshotsAvailable;
    }

    public boolean isReproScreenshotsEnabled() {
        return reproScreenshotsEnabled;
    }
}
