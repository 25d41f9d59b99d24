/*
 * Runs the shared MediaProjection screenshot flow. captureBitmap skips finishing activities, stops
 * any ongoing screen recording through the event bus, then hands off to the subclass's
 * captureWithMediaProjection. Any throwable raised during that call becomes a capturing failure on
 * the callback. The companion's create returns a singleton capturer for type 0 or 1, and only when
 * the MediaProjection setting is on.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus
import com.instabug.library.internal.video.ScreenRecordingServiceAction
import com.instabug.library.screenshot.ScreenshotCaptor
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger

/**
 * Base for screenshot capturers that use MediaProjection; [create] picks an implementation by type.
 */
@Suppress("TooGenericExceptionCaught")
internal abstract class MediaProjectionCapturer : CapturingStrategy {
    override fun captureBitmap(activity: Activity, callback: ScreenshotCaptor.CapturingCallback) {
        InstabugSDKLogger.d("IBG-Core", "start capture screenshot Using MediaProjection")

        try {
            // For a finishing activity nothing is captured and the callback is never invoked.
            if (!activity.isFinishing) {
                // stop video recording before starting screenshot capturing
                stopScreenRecording()
                // Only errors thrown during this call reach the catch block below.
                captureWithMediaProjection(activity, callback)
            }
        } catch (e: Throwable) {
            InstabugSDKLogger.v("IBG-Core", "something went wrong while capturing screenshot Using MediaProjection")
            // Catching Throwable also routes Errors, not just Exceptions, to the failure callback.
            callback.onCapturingFailure(e)
        }
    }

    private fun stopScreenRecording() {
        // not posting change if recording in currently not enabled
        if (SettingsManager.getInstance().isScreenCurrentlyRecorded) {
            // STOP_TRIM_KEEP is posted only while a recording is active.
            AutoScreenRecordingEventBus.getInstance().post(
                ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP
            )
        }
    }

    abstract fun captureWithMediaProjection(activity: Activity, callback: ScreenshotCaptor.CapturingCallback)

    companion object Companion {
        private fun isMediaProjectionEnabled(): Boolean {
            return SettingsManager.getInstance().isScreenshotByMediaProjectionEnabled()
        }

        // Type 0 maps to SdkCaptureStrategy and 1 to PermissionCaptureStrategy; any other value
        // gives null, so create(2) returns null even when the setting is on.
        private fun capturerFor(
            apiVersion: Int
        ): MediaProjectionCapturer? = when (apiVersion) {
            0 -> SdkCaptureStrategy.instance
            1 -> PermissionCaptureStrategy.instance
            else -> null
        }

        /**
         * Returns the capturer for the given type, or null when capturing by MediaProjection is disabled.
         */
        fun create(apiVersion: Int): CapturingStrategy? {
            // The setting is read on every call, so toggling it affects the next create call.
            return if (isMediaProjectionEnabled()) {
                capturerFor(apiVersion)
            } else {
                null
            }
        }
    }
}
