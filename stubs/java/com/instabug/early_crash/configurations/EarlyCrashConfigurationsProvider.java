// Stand-in for the Instabug SDK's early-crash settings contract (com.instabug.library:instabug-crash), which no
// registry here serves: the members that EarlyCrashEnablement implements.
package com.instabug.early_crash.configurations;

public interface EarlyCrashConfigurationsProvider {
    int getMaxCrashes();

    boolean isCrashCongurationEnabled();

    boolean isEnabled();

    boolean isPersistedEnabled();

    void setPersistedEnabled(boolean enabled);
}
