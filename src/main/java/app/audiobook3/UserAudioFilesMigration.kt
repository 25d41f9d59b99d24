/*
 * Moves a user's stored audio files book by book, at most until a preference flag records that the
 * migration has finished. The flag is read on the IO dispatcher and the user comes from
 * UserSessionManager. Then each numeric subdirectory of <filesDir>/<userId>/audioBooks is passed
 * to AudioFileMigration.migrate and the returned counts are summed. Every exception ends in a log
 * line instead of reaching the caller.
 */
package app.audiobook3

import com.bellador.app.MainApplication
import com.bellador.app.model.common.AppUser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.prefs.PreferenceReader
import app.prefs.PreferenceWriter
import app.account.UserSessionManager

class UserAudioFilesMigration {
    
    /**
     * Migrates all audio files of the current user, unless the migration already occurred
     */
    suspend fun migrate() {
        try {
            // A null app context throws here and lands in the outer catch; the flag is not
            // written, so a later call tries again.
            val context = MainApplication.appContext!!
            
            // Check if migration already occurred
            val migrationOccurred = withContext(Dispatchers.IO) {
                PreferenceReader.getBoolean(context, "KEY_AUDIO_MIGRATION_OCCURRED", false)
            }
            
            if (migrationOccurred) {
                AppLogger.logger.info("AudioFileMigration Migration already occurred, skipping")
                return
            }
            
            AppLogger.logger.info("AudioFileMigration Starting migration for all audio files")
            
            val userData: AppUser? = UserSessionManager.instance.loadUser()
            // Without a user the method returns before writing the flag, so the migration runs
            // again on a later call.
            val userId = userData?.id?.toString() ?: run {
                AppLogger.logger.warn("AudioFileMigration No user ID available for migration")
                return
            }
            
            // Get old audioBooks directory
            val oldAudioBooksDir = File(context.filesDir, "$userId/audioBooks")
            
            if (!oldAudioBooksDir.exists()) {
                AppLogger.logger.info("AudioFileMigration No audioBooks directory found")
                // Mark migration as complete even if no files found
                MainApplication.ioScope.launch {
                    PreferenceWriter(context, "KEY_AUDIO_MIGRATION_OCCURRED", true)
                }
                return
            }
            
            var totalMigrated = 0
            
            // Get all book ID directories
            val bookDirs = oldAudioBooksDir.listFiles { file -> file.isDirectory } ?: emptyArray()
            
            for (bookDir in bookDirs) {
                try {
                    // A directory named "123" migrates book 123, while a name like "tmp" throws,
                    // is logged and skipped, and the loop goes on.
                    val bookId = bookDir.name.toLong()
                    
                    // Migrate files for this book
                    val migrated = withContext(Dispatchers.IO) {
                        AudioFileMigration.migrate(userId, bookId)
                    }
                    
                    totalMigrated += migrated
                } catch (e: NumberFormatException) {
                    AppLogger.logger.error("AudioFileMigration Invalid book directory name: ${bookDir.name}")
                }
            }
            
            // Mark migration as complete
            MainApplication.ioScope.launch {
                PreferenceWriter(context, "KEY_AUDIO_MIGRATION_OCCURRED", true)
            }
            
            AppLogger.logger.info("AudioFileMigration Migration completed. Total files migrated: $totalMigrated")
            
        } catch (e: Exception) {
            AppLogger.logger.error("AudioFileMigration Error during migration", e)
        }
    }
}
