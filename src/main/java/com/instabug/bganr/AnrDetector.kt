/*
 * Decides whether background ANR reporting may run by combining the SDK state, the crash flag, the
 * ANR flags and an availability flag held in preferences.
 */
package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfigurations
import com.instabug.commons.preferences.PreferencesFactory
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.library.Instabug

/**
 * [AnrDetector] - Publishes the current background ANR availability and enablement status.
 *
 * Availability is persisted in preferences.
 */
class AnrDetector(
    private val crashesConfigurationsProvider: CrashConfigurations,
    private val anrConfigurationsProvider: AnrConfigurations,
) : ReviewActionListener {
    override var isAvailable: Boolean by PreferencesFactory.create(AnrPreferences.get())

    /**
     * True only when all four checks pass, and evaluation stops at the first false one, so later
     * checks and the preference are then not read.
     */
    override fun isEnabled(): Boolean {
        return Instabug.isEnabled() &&
            crashesConfigurationsProvider.isCrashReportingEnabled() &&
            anrConfigurationsProvider.isBackgroundAnrEnabled() &&
            isAvailable
    }

    /**
     * Reads only the general ANR flag and ignores availability and the background setting.
     */
    override fun isAnrEnabled(): Boolean {
        return anrConfigurationsProvider.isAnrEnabled()
    }
}
