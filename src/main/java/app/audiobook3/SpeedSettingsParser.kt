/*
 * Reads per-book playback speeds from JSON keys like speed_42 and saves each through
 * PlaybackSpeedSync; null input or any error is only logged.
 */
package app.audiobook3

import app.util5.AppUtils
import org.json.JSONObject

private suspend fun parseSpeedSettings(json: String?) {
    try {
        val jsonObject = JSONObject(json!!)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val bookId = keys.next()
            if (bookId.startsWith("speed_")) {
                PlaybackSpeedSync.saveSpeed(
                    bookId.split("_")[1].toLong(),
                    jsonObject.getInt(bookId),
                    false
                )
            }
        }
    } catch (exception: Exception) {
        AppUtils.logException(exception)
    }
}
