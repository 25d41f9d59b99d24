/*
 * Decides whether early crash capture is on by combining a persisted flag with the global crash
 * reporting switch. It also exposes the remote crash configuration and a fixed crash cap, and its
 * flag reads and writes go straight to EarlyCrashPersistence.
 */
package com.instabug.early_crash.configurations;

import com.instabug.crash.configurations.CrashConfigurations;
import com.instabug.crash.utils.CrashReportingUtility;

public final class EarlyCrashEnablement implements EarlyCrashConfigurationsProvider {

    private final CrashConfigurations crashConfigurationProvider;
    private final EarlyCrashPersistence persistence;

    public EarlyCrashEnablement(EarlyCrashPersistence persistence, CrashConfigurations crashConfigurationProvider) {
        if (persistence == null) {
            throw new NullPointerException("persistence");
        }
        if (crashConfigurationProvider == null) {
            throw new NullPointerException("crashConfigurationProvider");
        }
        this.persistence = persistence;
        this.crashConfigurationProvider = crashConfigurationProvider;
    }

    @Override
    public int getMaxCrashes() {
        // The cap is a constant 100 and does not depend on persistence or configuration.
        return 100;
    }

    @Override
    public boolean isCrashCongurationEnabled() {
        return crashConfigurationProvider.isEnabled();
    }

    @Override
    public boolean isEnabled() {
        // Both must hold, so a persisted true still reads as disabled while crash reporting is
        // off; the remote configuration flag takes no part here.
        return isPersistedEnabled() && CrashReportingUtility.isCrashReportingEnabled();
    }

    @Override
    public boolean isPersistedEnabled() {
        return persistence.isEnabled();
    }

    @Override
    public void setPersistedEnabled(boolean enabled) {
        persistence.setEnabled(enabled);
    }
}
