/*
 * Requests the audiobook changes since the last audio sync time, which StartupHelper resolves from
 * the user's cached value. DispatchingCallback with code 20 receives the response.
 */
package app.aldarel

import android.content.Context
import app.callback.DispatchingCallback
import app.network.ApiFactory
import app.account.UserSessionManager

class AudioAldaRelTimeUpdater(private val context: Context) {
    suspend fun run() {
        // Set before the request. AudioAldaRelTask clears it after it handles the response.
        StartupHelper.syncInProgress = true
        // This value is null when no user is stored, and resolveCachedValue then settles the time
        // on its own.
        val cachedMs = UserSessionManager.instance.loadUser()?.lastAudioAldaRelTimeInMilliseconds
        val timeMs: Long = StartupHelper.resolveCachedValue(
            context,
            "lastAudioAldaRelTimeInMilliseconds",
            cachedMs
        )
        ApiFactory.getSecondaryApi(context).syncAudioBooks(timeMs).enqueue(
            DispatchingCallback(
                context,
                20
            )
        )
    }
}
