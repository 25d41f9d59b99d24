// Stand-in for the Instabug APM SDK's feature switches (com.instabug.library:instabug-apm), which no registry here
// serves. The SDK's backend that turns them on cannot be had, so screen-loading tracking starts off.
package com.instabug.apm.configuration;

public class ApmConfigurationProvider {
    private volatile boolean screenLoadingEnabled;

    public boolean isScreenLoadingEnabled() {
        return screenLoadingEnabled;
    }

    public void setScreenLoadingEnabled(boolean enabled) {
        this.screenLoadingEnabled = enabled;
    }
}
