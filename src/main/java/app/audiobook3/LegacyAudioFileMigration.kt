package app.audiobook3

import app.account.UserSessionManager
import logging.AppLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun migrateLegacyAudioFile(filePath: String, timestamp: Long): Boolean {
    return try {
        val file = File(filePath)
        if (!file.exists()) {
            return false
        }

        AppLogger.info("AudioFileMigration Migrating file: ${file.name}")

        val user = UserSessionManager.instance.loadUser()
        // The user id is passed to the encryption job. With no signed-in user, the file is left
        // untouched and false is returned.
        val userId = user?.id?.toString() ?: return false

        // Output goes to a sibling ".tmp" file, so the original is only replaced after the job
        // reports success.
        val tempFile = File("$filePath.tmp")

        val success = withContext(Dispatchers.IO) {
            AudioEncryptionJob(file, tempFile, timestamp, userId, null).invoke(this, null) as Boolean
        }

        if (success) {
            // Counts as done only when both the delete and the rename succeed. Otherwise the temp
            // file is removed while the original still exists, and kept when it is the only copy.
            if (file.delete() && tempFile.renameTo(file)) {
                AppLogger.info("AudioFileMigration Migration completed: ${file.name}")
                true
            } else {
                AppLogger.warn("AudioFileMigration Failed to replace original file: ${file.name}")
                if (file.exists()) tempFile.delete()
                false
            }
        } else {
            tempFile.delete()
            false
        }
    } catch (e: Exception) {
        AppLogger.error("AudioFileMigration Migration failed for: $filePath", e)
        false
    }
}
