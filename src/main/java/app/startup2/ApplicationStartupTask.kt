/*
 * Runs CacheCleanupTask on the IO dispatcher from a coroutine. Any Exception it throws goes to
 * ErrorReporter instead of reaching the caller.
 */
package app.startup2

import app.audiobook3.CacheCleanupTask
import app.errors.ErrorReporter
import com.bellador.app.MainApplication
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ApplicationStartupTask(private val application: MainApplication) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) { CacheCleanupTask.run(application) }
        } catch (e: Exception) {
            ErrorReporter.reportException(e)
        }
    }
}
