/*
 * Reads the offline seconds on Dispatchers.IO, then either stops the offline timer or launches the
 * write of the new total on ioScope without waiting for it.
 */
package app.notifications3

import android.content.Context
import app.logging.AppLogger
import app.prefs.PrefsReader
import app.prefs.PrefsWriter
import com.bellador.app.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adds [deltaSeconds] to the stored offline time. Stops the block timer once the total reaches
 * [OfflineBlockManager.allowedSeconds], otherwise stores the new total.
 */
class TimeSpentTracker(
    private val context: Context,
    private val deltaSeconds: Int
) {
    suspend operator fun invoke() {
        val storedSpentSeconds = withContext(Dispatchers.IO) {
            PrefsReader.readLong(context, "timeSpentOfflineSharedPrefKey", 0L)
        }

        val currentSpentSeconds = storedSpentSeconds + deltaSeconds

        AppLogger.logger.log("OfflineBlockManager  $storedSpentSeconds")

        // At the limit nothing is written: with allowedSeconds 36000 and deltaSeconds 1, a stored
        // 35999 stays 35999, which handleOfflineBlock's extra second still counts as reached.
        if (currentSpentSeconds >= OfflineBlockManager.allowedSeconds) {
            OfflineBlockManager.timer?.cancel()
        } else {
            MainApplication.ioScope.launch {
                PrefsWriter.writeLong(context, "timeSpentOfflineSharedPrefKey", currentSpentSeconds)
            }
        }
    }
}
