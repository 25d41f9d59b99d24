/*
 * Runs fatal hang detection as a diagnostics plugin, driven by lifecycle callbacks and SDK core
 * events. Configuration changes from repro modes, fetched features or feature updates are each
 * followed by a repro-proxy evaluation of the feature config. The only mutable state is
 * hangThread. A watcher starts only while the feature is enabled, no watcher is held and an
 * activity is started, and it is interrupted on sleep, stop or disable. A detected hang is
 * reported and then synced, and disabling reports stored hangs on the locator's executor.
 */
package com.instabug.fatalhangs

import android.content.Context
import com.instabug.commons.DiagnosticsPluginListener
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.ExtensionsKt.logVerbose
import com.instabug.fatalhangs.di.FatalHangsLocator
import com.instabug.fatalhangs.model.FatalHang
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.threading.PoolProvider

/**
 * Event-driven fatal hangs feature:
 *
 * - Evaluates hang detection once features are known
 * - Starts the hang watcher on wake when detection is enabled and an activity is started
 * - Stops the hang watcher on sleep, stop or when detection is disabled
 * - Reports detected hangs and syncs them
 */
internal class FatalHangsFeature : DiagnosticsPluginListener {

    private val configuration by lazy { FatalHangsLocator.getCommonsConfig() }

    private var hangThread: Thread? = null

    private val reproProxy by lazy { CommonsLocator.getReproProxy() }

    private val fatalHangsConfiguration by lazy { FatalHangsLocator.getFeatureConfig() }

    override fun start(context: Context) {
        // Work runs as an IO task, so the stored repro modes are applied before the first sync,
        // off the caller's thread.
        PoolProvider.postIOTaskWithCheck {
            SettingsManager.getInstance()?.reproConfigurations?.let { reproConfigurations ->
                onReproModesReceived(reproConfigurations.modesMap)
            }
            syncFatalHangs()
        }
    }

    override fun init(context: Context) {
        // Reset comes first so that the evaluation sees the reset configuration, not values left
        // from earlier state.
        configuration.reset()
        reproProxy.evaluate(fatalHangsConfiguration)
    }

    override fun sleep() {
        stopHangWatcherThread()
    }

    override fun wake() {
        startHangWatcherThread()
    }

    override fun stop() {
        stopHangWatcherThread()
    }

    private fun startHangWatcherThread() {
        // Because of the null check, a second wake while a watcher is held returns early, so this
        // instance keeps at most one watcher.
        if (!fatalHangsConfiguration.isEnabled || hangThread != null || !isActivityRunning()) return

        FatalHangsLocator.createHangThread(onHangDetected)
            .also(Thread::start)
            .let { hangThread = it }
    }

    private fun stopHangWatcherThread() {
        // Interrupting asks the thread to end; clearing the field lets the next wake start a new
        // watcher.
        hangThread?.interrupt()
        hangThread = null
    }

    //region State change handlers

    private fun onReportStoredHangs() {
        FatalHangsLocator.getReporter().reportStored(FatalHangsLocator.getStoredHangs())
    }

    private fun onReproModesReceived(modesMap: Map<Int, Int>) {
        configuration.handle(modesMap)
        // Evaluation is repeated after every change to the configuration so that the repro proxy
        // follows the new modes.
        reproProxy.evaluate(fatalHangsConfiguration)
    }

    private fun onFeaturesFetched(response: String) {
        configuration.updateFeatures(response)
        evaluateAndUpdateState()
    }

    private fun evaluateAndUpdateState() {
        reproProxy.evaluate(fatalHangsConfiguration)
        // Enabled starts the watcher, which the guard may still skip; disabled stops it and
        // reports stored hangs.
        if (fatalHangsConfiguration.isEnabled) {
            startHangWatcherThread()
        } else {
            stopHangWatcherThread()
            // If getExecutor returns null, the safe call skips the stored-hang report entirely.
            FatalHangsLocator.getExecutor()?.execute { onReportStoredHangs() }
        }
    }

    private fun syncIfEnabled() {
        if (fatalHangsConfiguration.isEnabled) {
            syncFatalHangs()
        }
    }

    //endregion

    // region Hang callbacks

    private val onHangDetected: (FatalHang) -> Unit = { fatalHang ->
        FatalHangsLocator.getReporter().report(fatalHang, Instabug.getApplicationContext())
        syncFatalHangs()
    }

    // Syncing is serialised through a process-wide lock.
    private fun syncFatalHangs() {
        synchronized("com.instabug.fatalhangs.a") {
            FatalHangsLocator.getSyncManager().sync()
        }
    }

    /**
     * The watcher is started only while at least one activity is counted as started.
     */
    private fun isActivityRunning() = InstabugCore.getStartedActivitiesCount() > 0

    // endregion

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        // Events not listed here are ignored.
        when (sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated -> {
                logVerbose("Fatal hangs received network activated event")
                syncIfEnabled()
            }
            is IBGSdkCoreEvent.ReproState -> onReproModesReceived(sdkCoreEvent.modesMap)
            is IBGSdkCoreEvent.FeaturesFetched -> onFeaturesFetched(sdkCoreEvent.response)
            is IBGSdkCoreEvent.Features -> evaluateAndUpdateState()
            else -> Unit
        }
    }

    companion object {
        /**
         * Reports the stored hangs; it needs no feature instance (DeferredTaskRunner's task 1).
         */
        @JvmStatic
        fun triggerStoredHangReport() {
            // Performs the same report as onReportStoredHangs, without needing a feature instance.
            FatalHangsLocator.getReporter().reportStored(FatalHangsLocator.getStoredHangs())
        }
    }
}
