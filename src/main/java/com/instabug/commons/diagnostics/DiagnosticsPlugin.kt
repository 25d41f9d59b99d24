package com.instabug.commons.diagnostics

import android.content.Context
import com.instabug.commons.DiagnosticsFetcher
import com.instabug.commons.DiagnosticsPluginListener
import com.instabug.commons.configurations.ConfigHandler
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.commons.diagnostics.reporter.DiagnosticsReporter
import com.instabug.commons.utils.FeatureChecker
import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * This class is responsible for handling the [DiagnosticsPluginListener] lifecycle callbacks.
 *
 * This follows an early-exit policy, where any unmet condition will result in diagnostics won't be collected.
 */
class DiagnosticsPlugin : DiagnosticsPluginListener {

    /**
     * A convenient getter that returns a [ConfigHandler] used to handle diagnostics related configurations.
     */
    private fun getConfigHandler(): ConfigHandler {
        return DiagnosticsLocator.getConfigHandler()
    }

    override fun onStart(context: Context) = Unit

    override fun onResume() = Unit


    override fun onInit(context: Context) = Unit

    override fun onSdkReady() {
        // With no application context, nothing is reported for this SDK-ready call.
        Instabug.getApplicationContext()?.let {
            reportDiagnostics(it)
        }

    }

    override fun onStop() = Unit

    private fun reportDiagnostics(context: Context) {

        // Exit before fetching anything when the feature is unavailable.
        if (!FeatureChecker.isAvailable()) return

        // Each fetched exit reason is reported as a calibration event.
        val events = DiagnosticsFetcher().fetch(context, DiagnosticsLocatorProvider.getLocator())
            .reasons.asSequence()
            .map { it.internalReason }
            .map { CalibrationDiagnosticEvent(it) }
        // The sequence is lazy, so each event is built only as `forEach` reaches it. The fetch
        // itself has already run.
        val reporter: DiagnosticsReporter = DiagnosticsLocator.getReporter()
        events.forEach { reporter.report(it) }
    }

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when(sdkCoreEvent) {
            is IBGSdkCoreEvent.FeaturesFetched -> {
                // Only FeaturesFetched is handled; the config handler stores the availability flag
                // from the response.
                getConfigHandler().parseResponse(sdkCoreEvent.response)
            }
        }
    }
}
