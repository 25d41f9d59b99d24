package app.prefs

import android.content.Context

/** Reads a boolean flag of the app's preference store (PrefsStore); callers run it off the main thread. */
object PreferenceReader {
    operator fun invoke(context: Context, key: String, defaultValue: Boolean): Boolean =
        getBoolean(context, key, defaultValue)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        PrefsStore.getPreferences(context)?.getBoolean(key, defaultValue) ?: defaultValue
}

/** Writes a boolean flag of the app's preference store (PrefsStore). */
object PreferenceWriter {
    operator fun invoke(context: Context, key: String, value: Boolean) {
        PrefsStore.edit(context)?.putBoolean(key, value)?.apply()
    }
}
