// Stand-in for the Instabug SDK's repro-settings store (com.instabug.library:instabug-core), which no registry here
// serves: whether repro steps and repro screenshots are on, as the app's repro modes set them; kept in memory.
package com.instabug.library.visualusersteps;

public class ReproConfigurationsProvider {
    private volatile boolean reproStepsEnabled;
    private volatile boolean reproScreenshotsEnabled;

    public void setReproStepsEnabledSDK(boolean enabled) {
        reproStepsEnabled = enabled;
    }

    public void setReproScreenShotsEnabledSDK(boolean enabled) {
        reproScreenshotsEnabled = enabled;
    }

}
