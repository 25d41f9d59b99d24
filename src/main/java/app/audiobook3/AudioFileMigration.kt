package app.audiobook3

import app.logging.AppLogger
import com.bellador.app.MainApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AudioFileMigration {
    /**
     * Migrates the legacy audio files stored for a book.
     *
     * @param userFolder The folder under the app's files directory that holds the audio books
     * @param bookId The ID of the book whose audio files need to be migrated
     * @return The number of files successfully migrated, or 0 if the migration failed
     */
    suspend fun migrate(userFolder: String,bookId: Long): Int {
        var migratedCount = 0
        try {
            val context = MainApplication.appContext!!
            val audioDir = File(
                File(context.filesDir, "$userFolder/audioBooks"),
                bookId.toString()
            )
            if (audioDir.exists()) {
                val files = audioDir.listFiles { file -> file.isFile } ?: emptyArray()
                for (file in files) {
                    if (PlayerProvider.isLegacyAudioFile(file.absolutePath)) {
                        // Each file's migration runs on the IO dispatcher.
                        val migrated = withContext(Dispatchers.IO) {
                            migrateLegacyAudioFile(file.absolutePath, bookId)
                        }
                        if (migrated) {
                            migratedCount++
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.error("AudioFileMigration Error migrating book files for bookId: $bookId", e)
            // A failed migration reports no migrated files
            migratedCount = 0
        }
        return migratedCount
    }
}
