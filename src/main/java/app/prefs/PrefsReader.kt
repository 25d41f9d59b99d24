package app.prefs

import android.content.Context

/** Reads values from the app's preference store (PrefsStore); blocking, so callers run it off the main thread. */
object PrefsReader {
    @JvmStatic
    fun readLong(context: Context, key: String, defaultValue: Long): Long =
        PrefsStore.getPreferences(context)?.getLong(key, defaultValue) ?: defaultValue
}
