/*
 * Persists the diagnostics availability flag in preferences and combines it with the SDK and crash
 * reporting enabled states.
 */
package com.instabug.commons.diagnostics.configurations

import com.instabug.commons.diagnostics.DiagnosticsLocatorProvider
import com.instabug.commons.preferences.PreferencesFactory
import com.instabug.crash.utils.CrashReportingUtility
import com.instabug.library.Instabug

class DiagnosticsConfigStore : DiagnosticsConfigProvider {

    /**
     * Every read and write of this property goes through the preferences delegate.
     */
    private var isDiagnosticsAvailable: Boolean by PreferencesFactory.create(DiagnosticsLocatorProvider.getPreferences())

    override fun setAvailable(available: Boolean) {
        isDiagnosticsAvailable = available
    }

    fun getDiagnosticsAvailable(): Boolean {
        return isDiagnosticsAvailable
    }

    /**
     * All three conditions must hold, and && stops early, so the stored flag is read only when the
     * first two are true.
     */
    override fun isDiagnosticsEnabled(): Boolean {
        return Instabug.isEnabled()
                && CrashReportingUtility.isCrashReportingEnabled()
                && getDiagnosticsAvailable()
    }
}
