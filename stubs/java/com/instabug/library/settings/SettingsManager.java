// Stand-in for the Instabug SDK's settings store (com.instabug.library:instabug-core), which no registry here serves.
// Only the called members; the repro configurations are the ones given to Instabug's Builder.
package com.instabug.library.settings;

import com.instabug.library.Instabug;
import com.instabug.library.ReproConfigurations;

public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** The SDK's UI accent colour; the stand-in keeps the one set, a blue by default. */
    private volatile int primaryColor = 0xFF1D82DC;

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public ReproConfigurations getReproConfigurations() {
        return Instabug.getReproConfigurations();
    }

    /** The app version the first-seen request last went out for, and the first-seen time it returned. */
    private volatile String lastAppVersion;
    private volatile long firstSeen;

    public String getLastAppVersion() {
        return lastAppVersion;
    }

    public void setLastAppVersion(String version) {
        lastAppVersion = version;
    }

    public long getFirstSeen() {
        return firstSeen;
    }

    public void setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
    }

    /** The stand-in never records the screen. */
    public boolean isScreenCurrentlyRecorded() {
        return false;
    }

    /** The stand-in has no MediaProjection, so screenshots are drawn from the views. */
    public boolean isScreenshotByMediaProjectionEnabled() {
        return false;
    }

    /** Screenshots include dialogs and other windows above the activity. */
    public boolean getShouldCaptureDialog() {
        return true;
    }
}
