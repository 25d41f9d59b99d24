/*
 * Counts captured screenshots, dropped screenshots and capture errors per error code in
 * AtomicInteger counters. copy() takes a snapshot with fresh counters, so the snapshot can be
 * mapped while the live instance keeps counting.
 */
package com.instabug.library.screenshot.analytics

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.screenshot.analytics.ibgthrowables.IbgThrowableException
import java.util.concurrent.atomic.AtomicInteger

internal class ScreenshotAnalytics(
    private val captureCount: AtomicInteger = AtomicInteger(),
    private val droppedCount: AtomicInteger = AtomicInteger(),
    val capturedErrorCodes: MutableMap<String, AtomicInteger> = mutableMapOf()
) {

    fun getScreenShotCaptureCount(): Int {
        return captureCount.get()
    }

    fun getScreenShotDroppedCount(): Int {
        return droppedCount.get()
    }

    /**
     * putAll replaces counters under matching keys with the given AtomicInteger objects, so this
     * map then shares those objects with the caller.
     */
    fun adjustErrorCodes(productsErrorCodes: Map<String, AtomicInteger>) {
        capturedErrorCodes.putAll(productsErrorCodes)
    }

    fun copy(): ScreenshotAnalytics {
        // Each counter is copied by value, so later increments on the live instance leave the
        // snapshot unchanged.
        val newAnalyticsCapturedErrorCodes = capturedErrorCodes.mapValues {
            AtomicInteger(it.value.get())
        }.toMutableMap()
        return ScreenshotAnalytics(
            AtomicInteger(captureCount.get()),
            AtomicInteger(droppedCount.get()),
            newAnalyticsCapturedErrorCodes
        )
    }

    fun onScreenShotDropped() {
        droppedCount.incrementAndGet()
    }

    fun onScreenShotSuccessfullyCaptured() {
        captureCount.incrementAndGet()
    }

    fun onScreenshotCaptureError(errorCode: String) {
        // Code "583" also reports a non-fatal to diagnostics, and it is still counted below like
        // any other code.
        when(errorCode) {
            "583" -> {
                IBGDiagnostics.reportNonFatal(IbgThrowableException("An error happened due to unknown exception"), "Unknown exception happened", 0)
            }
        }
        // The first occurrence of a code creates a counter at 0 and the next line increments it,
        // so two errors "x" leave x at 2.
        if (!capturedErrorCodes.containsKey(errorCode)) {
            capturedErrorCodes[errorCode] = AtomicInteger()
        }
        capturedErrorCodes[errorCode]?.incrementAndGet()
    }
}
