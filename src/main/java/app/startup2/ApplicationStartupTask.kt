package app.startup2

import app.audiobook3.CacheCleanupTask
import app.errors.ErrorReporter
import com.bellador.app.MainApplication
import kotlinx.coroutines.withContext
import nx.l0_2

class ApplicationStartupTask(private val application: MainApplication) {
    suspend fun run() {
        // Any exception is logged, so a cleanup failure does not propagate from run.
        try {
            withContext(l0_2.b) { CacheCleanupTask.run(application) }
        } catch (e: Exception) {
            ErrorReporter.reportException(e)
        }
    }
}
