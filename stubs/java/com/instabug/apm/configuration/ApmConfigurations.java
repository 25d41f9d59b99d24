// Stand-in for the Instabug APM SDK's settings (com.instabug.library:instabug-apm), which no registry here serves.
// The SDK's backend that turns APM on cannot be had, so APM starts off; the frame thresholds are in milliseconds.
package com.instabug.apm.configuration;

public class ApmConfigurations {
    private volatile boolean enabled;
    private volatile boolean screenFrameTrackingEnabled;
    private volatile int appFlowsLimit = 100;
    private volatile float slowFrameThreshold = 16.7f;
    private volatile float frozenFrameThreshold = 700f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isScreenFrameTrackingEnabled() {
        return screenFrameTrackingEnabled;
    }

    public void setScreenFrameTrackingEnabled(boolean enabled) {
        this.screenFrameTrackingEnabled = enabled;
    }

    public int getAppFlowsLimit() {
        return appFlowsLimit;
    }

    public float getSlowFrameThreshold() {
        return slowFrameThreshold;
    }

    public float getFrozenFrameThreshold() {
        return frozenFrameThreshold;
    }
}
