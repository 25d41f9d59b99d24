/*
 * Replaces all stored EventsFired rows with the given event, and does nothing when the database is
 * null.
 */
package app.reader.data

import com.bellador.reader.model.db.EventsFired
import com.bellador.reader.repo.database.BookDatabase

class EventsFiredSaveTask(
    private val database: BookDatabase?,
    private val event: EventsFired
) {
    suspend fun execute() {
        try {
            // Deleting first leaves the new event as the only row; if the insert then throws, the
            // table stays empty.
            database?.getEventsFiredDao()?.deleteAllEventsSuspend()
            database?.getEventsFiredDao()?.insert(event)
        } catch (e: Exception) {
            // Failures are silently ignored
        }
    }
}
