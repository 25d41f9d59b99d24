/*
 * Serializes a ScreenshotAnalytics snapshot into a JSON report holding the capture count, the
 * dropped count and a nested object of per-error-code counts.
 */
package com.instabug.library.screenshot.analytics

import com.instabug.library.map.Mapper
import org.json.JSONObject

internal class ScreenShotAnalyticsMapper : Mapper<ScreenshotAnalytics, JSONObject> {

    override fun map(from: ScreenshotAnalytics): JSONObject {
        val screenShotReport = JSONObject()

        screenShotReport.put(screenShotCaptureCount, from.getScreenShotCaptureCount())
        screenShotReport.put(screenShotDroppedCount, from.getScreenShotDroppedCount())
        val errorCodes = JSONObject()
        for (entry in from.capturedErrorCodes) {
            // Each error code becomes a key, mapped to that code's counter.
            errorCodes.put(entry.key, entry.value)
        }
        screenShotReport.put(capturedErrorCodes, errorCodes)
        return screenShotReport
    }

    companion object {
        /**
         * Short report keys; anything reading this JSON must use the same strings.
         */
        const val screenShotCaptureCount = "stc"
        const val screenShotDroppedCount = "sdc"
        const val capturedErrorCodes = "e"
    }
}
