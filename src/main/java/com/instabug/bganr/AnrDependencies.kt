/*
 * Gathers the collaborators that the background ANR code needs from the ANR, crash, commons and
 * core service locators. The lazy members (cacheDirectory, commonsConfigurations and anrDetector)
 * are built on first access and then reused. The property getters and get functions ask their
 * locator again on every call. The one anrDetector instance is shared by the reporter in
 * commonsConfigurations and by every collector from createAnrCollector.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.configuration.AnrConfigurations
import com.instabug.anr.di.AnrServiceLocator
import com.instabug.anr.network.AnrNetworkJob
import com.instabug.commons.DiagnosticsDataProvider
import com.instabug.commons.DiagnosticsFetcher
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.configurations.ConfigHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.snapshot.CaptorsRegistry
import com.instabug.commons.session.SessionLinker
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.di.CrashServiceLocator
import com.instabug.library.Instabug
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.logscollection.DataWatcher

/**
 * [AnrDependencies] - Offers access to the external dependencies used by the
 * background ANR package.
 */
object AnrDependencies {
    fun getAnrConfigurations(): AnrConfigurations = AnrServiceLocator.anrConfigurations()

    fun getContext(): Context = Instabug.getApplicationContext()

    /**
     * Wraps the crashes cache directory as the locator returns it on first access, while the
     * wrapper still finds the current session directory again on each read.
     */
    val cacheDirectory: FileCacheDirectory by lazy { BgAnrCacheDirectory(crashesCacheDirectory) }

    fun getCaptorsRegistry(): CaptorsRegistry = CommonsLocator.getCaptorsRegistry()

    /**
     * Typed as ConfigHandler, but built around the same lazy anrDetector instance that
     * createAnrCollector passes to its collectors.
     */
    val commonsConfigurations: ConfigHandler by lazy { AnrReporter(anrDetector) }

    val anrDetector: ReviewActionListener by lazy {
        AnrDetector(
            crashesConfigurations,
            getAnrConfigurations(),
        )
    }

    val crashesConfigurations: CrashConfigurations
        get() = CrashServiceLocator.crashConfigurations()

    val crashesCacheDirectory: SessionCacheDirectory
        get() = CommonsLocator.getCrashesCacheDir()

    fun createCommonsProvider(): DiagnosticsDataProvider = DiagnosticsFetcher()

    val dataWatcher: DataWatcher
        get() = CoreServiceLocator.getHubDataWatcher()

    /**
     * Each call builds a new collector with a fresh DiagnosticsFetcher and the shared anrDetector,
     * plus whatever cache and screenshot directories the locators return at that moment.
     */
    fun createAnrCollector(): ProgressViewModel =
        AnrCollector(
            diskCacheDirectory = crashesCacheDirectory,
            diagnosticsDataProvider = createCommonsProvider(),
            screenshotProvider = reproScreenshotsCacheDir,
            anrDetector = anrDetector,
        )

    val reproScreenshotsCacheDir: WatchableSpansCacheDirectory
        get() = CoreServiceLocator.getReproScreenshotsCacheDir()

    val sessionLinker: SessionLinker
        get() = CommonsLocator.getSessionLinker()

    val networkJob: InstabugNetworkJob
        get() = AnrNetworkJob.getInstance()
}
