/*
 * Measures how long a screen whose activity is named PlayCoreDialogWrapperActivity stays open, and
 * reports that span with a keyboard duration to the session manager. Screen-start and screen-end
 * callbacks capture their times at once. They pass through one ordered IO queue that drops the
 * work when detection is disabled. They then hop onto sessionExecutor, where startTime, endTime
 * and timestamp are written, checked and cleared. A start must land before its end, or the end is
 * discarded as invalid.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.bellador.app.model.api.response.book.BookResponseUtils
import com.instabug.library.model.v3Session.h_2
import com.instabug.library.sessionV3.configurations.e_2
import com.instabug.library.sessionV3.providers.c_2
import com.instabug.library.util.DeviceStateProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor

/**
 * Measures how long the Play Core rating dialog stays on screen and reports it,
 * together with the keyboard interaction duration, to the session manager.
 */
internal class RatingDialogDetector(
    private val sessionExecutor: Executor,
    private val sessionDataProvider: c_2,
    private val keyboardDurationDetector: b_2,
    private val ratingDialogDetectionConfigs: e_2,
    private val sessionConfigurations: com.instabug.library.sessionV3.configurations.b_2
) : j_2 {

    /**
     * startTime and endTime hold monotonic microseconds from currentTimeMicros, while timestamp
     * holds wall-clock epoch microseconds.
     */
    var startTime: Long? = null
    var endTime: Long? = null
    var timestamp: Long? = null

    private fun reportSessionIfValid() {
        // Example: start 1,000,000 and end 4,500,000 give 3,500,000 µs; nulls read as 0 here, but
        // isSessionValid rejects them before the value is used.
        val sessionDuration = (endTime ?: 0) - (startTime ?: 0)
        val timeStamp: Long = timestamp ?: 0
        if (isSessionValid()) {
            // Below API 30 the keyboard detector is never started, so 0 is reported instead.
            val totalKeyboardResponseTraceDuration = if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                keyboardDurationDetector.getDuration()
            } else {
                0L
            }

            val ratingDialogData = i_2(
                timeStamp,
                sessionDuration,
                totalKeyboardResponseTraceDuration
            )

            com.instabug.library.sessionV3.manager.a_2.a(h_2.b_2(ratingDialogData), true)
        }
    }

    private fun isSessionValid(): Boolean {
        // An end with no earlier start fails here, and nothing is reported.
        return sessionDataProvider.n() && startTime.isPositive() && endTime.isPositive() && timestamp.isPositive() && (endTime ?: 0) > (startTime ?: 0)
    }

    private fun Long?.isPositive(): Boolean {
        return this != null && this > 0
    }

    private fun postIoTask(task: () -> Unit) {
        // Start and end tasks share this named queue, so their enablement checks run in posting
        // order.
        PoolProvider.postOrderedIOTask("RATING_DIALOG_EXECUTOR") {
            if (isRatingDetectionEnabled()) {
                task()
            }
        }
    }

    // Checks on the ordered IO queue whether detection is enabled, then runs the task on the main thread
    private fun postTaskIfEnabled(task: () -> Unit) {
        PoolProvider.postOrderedIOTask("RATING_DIALOG_EXECUTOR") {
            if (isRatingDetectionEnabled()) {
                PoolProvider.postMainThreadTask(task)
            }
        }
    }

    /**
     * nanoTime is unaffected by wall-clock changes, and dividing by 1000 gives microseconds to
     * match timestamp.
     */
    private fun currentTimeMicros() = System.nanoTime() / 1000

    private fun isRatingDetectionEnabled(): Boolean {
        return ratingDialogDetectionConfigs.isEnabled && sessionConfigurations.j()
    }

    private fun isRatingDialogActivity(activityName: String?): Boolean {
        // Matches the trimmed name exactly; a null name gives false.
        return activityName?.trim() == "PlayCoreDialogWrapperActivity"
    }

    private fun clearState() {
        if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
            // Resets the keyboard detector so the next dialog's duration starts fresh.
            keyboardDurationDetector.a()
        }
        startTime = null
        endTime = null
        timestamp = null
    }

    private fun reportAndLogEnd(
        beginTime: Long,
        beginTimestamp: Long
    ) {
        try {
            // The time captured at screen end becomes endTime.
            endTime = beginTime
            timestamp = beginTimestamp
            reportSessionIfValid()
            // State is cleared even when the report was skipped, so a stray end also drops a
            // pending start; an exception thrown before this line leaves the state as it was.
            clearState()
        } catch (t: Throwable) {
            BookResponseUtils.reportAndLogError("Error while ending RatingDialogDetection ", t, t, "IBG-Core", t)
        }
    }

    private fun startKeyboardDetection(activity: Activity) {
        val activityName = activity::class.simpleName
        if (!isRatingDialogActivity(activityName)) return

        // The keyboard detector is attached on the main thread, and only after the enablement
        // check passes.
        postTaskIfEnabled {
            try {
                if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                    keyboardDurationDetector.a(activity)
                } else {
                    InstabugSDKLogger.d("IBG-Core", "Skipping keyboard duration detection")
                }
            } catch (t: Throwable) {
                BookResponseUtils.reportAndLogError("Error while initializing RatingDialogDetection ", t, t, "IBG-Core", t)
            }
        }
    }

    override fun a(activity: Activity) {
        sessionExecutor.execute { startKeyboardDetection(activity) }
    }

    /**
     * Carries the start time captured in a(screenName) through the IO queue, then writes startTime
     * on sessionExecutor, the same executor on which the end path reads it.
     */
    private inner class StartRatingTask(private val time: Long) : () -> Unit {

        override fun invoke() {
            sessionExecutor.execute {
                startTime = time
            }
        }

    }

    override fun b(screenName: String?) {
        // Both times are taken before any queuing, so queue delays do not lengthen the measured
        // duration.
        val capturedTime = currentTimeMicros()
        val capturedTimestamp = System.currentTimeMillis() * 1000
        if (isRatingDialogActivity(screenName)) {
            postIoTask {
                sessionExecutor.execute {
                    reportAndLogEnd(capturedTime, capturedTimestamp)
                }
            }
        }
    }

    override fun a(screenName: String?) {
        // Taken at once, as in b, before the name check and the enablement check.
        val capturedTime = currentTimeMicros()
        if (isRatingDialogActivity(screenName)) {
            postIoTask(StartRatingTask(capturedTime))
        }
    }
}
