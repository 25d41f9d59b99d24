/*
 * Starts the book sync. It marks the startup config as loaded and has
 * StartupHelper.resolveCachedValue settle the last sync time from the user's cached value. It then
 * sends that time to syncBooks, and AldaRelCallback kind 1 takes the response together with the
 * onAllLinked flag.
 */
package app.aldarel

import android.content.Context
import logging.AppLogger
import app.network.ApiFactory
import app.account.UserSessionManager

class AldaRelTimeUpdater(
    private val context: Context,
    private val onAllLinked: Boolean
) {
    suspend fun run() {
        StartupHelper.configLoaded = true
        val cachedMs = UserSessionManager.instance.loadUser()?.lastAldaRelTimeInMilliseconds
        val timeMs: Long = StartupHelper.resolveCachedValue(
            context,
            "lastAldaRelTimeInMilliseconds",
            cachedMs
        )
        val user = UserSessionManager.instance.loadUser()
        AppLogger.logger.info("SyncX lastAldaRelTime = ${user?.lastAldaRelTimeInMilliseconds}")
        ApiFactory.getSecondaryApi(context).syncBooks(timeMs).enqueue(
            AldaRelCallback(
                1,
                context,
                onAllLinked
            )
        )
    }
}
