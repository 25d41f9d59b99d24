/*
 * Removes the legacy exo_cache directory under the app cache folder once, runs AudioCacheMigration
 * on the IO dispatcher, then records the removed_cache_encryption preference so later calls return
 * at once. Failures are logged rather than thrown.
 */
package app.audiobook3

import android.content.Context
import app.prefs.AppPreferences
import app.prefs.PreferenceWriter
import app.util5.AppUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ensures legacy ExoPlayer encrypted cache gets cleaned up once.
 */
object CacheCleanupTask {
    suspend fun run(context: Context) {
        try {
            // if already done, nothing to do
            if (AppPreferences.getBoolean("removed_cache_encryption", false, context)) {
                return
            }

            val legacyCache = File(context.cacheDir, "exo_cache")

            if (legacyCache.exists()) {
                if (legacyCache.exists()) {
                    // Children are deleted first because File.delete removes a directory only when
                    // it is empty; listFiles returns null on an I/O error, which skips this step.
                    legacyCache.listFiles()?.forEach { child ->
                        if (child.isDirectory) {
                            PlayerProvider.deleteRecursively(child)
                        } else {
                            child.delete()
                        }
                    }
                }
                legacyCache.delete()
            }

            withContext(Dispatchers.IO) {
                AudioCacheMigration(context, null).invoke(this, null)
            }

            // The flag is written in a separate coroutine, so run returns without waiting for it;
            // an exception earlier in the try leaves it unset and the next call retries.
            GlobalScope.launch(Dispatchers.IO) {
                PreferenceWriter(
                    context = context,
                    key = "removed_cache_encryption",
                    value = true
                )
            }

        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }
}
