/*
 * Runs the user audio file migration on the IO dispatcher, then logs success, or logs any thrown
 * exception without rethrowing it.
 */
package app.audiobook3

import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runAudioMigration() {
    try {
        withContext(Dispatchers.IO) {
            UserAudioFilesMigration().migrate()
        }

        AppLogger.info("AudioMigrationManager Migration process completed")
    } catch (e: Exception) {
        AppLogger.error("AudioMigrationManager Error during migration process", e)
    }
}
