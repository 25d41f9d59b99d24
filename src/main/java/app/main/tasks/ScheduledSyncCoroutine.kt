/*
 * Runs the FCM token fetch on the IO dispatcher and suspends until fetch returns.
 */
package app.main.tasks

import app.notifications2.FcmTokenFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScheduledSyncCoroutine {
    suspend fun run() {
        withContext(Dispatchers.IO) { FcmTokenFetcher().fetch() }
    }
}
