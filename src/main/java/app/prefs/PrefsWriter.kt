package app.prefs

import android.content.Context

/** Writes values to the app's preference store (PrefsStore). */
object PrefsWriter {
    @JvmStatic
    fun writeLong(context: Context, key: String, value: Long) {
        PrefsStore.edit(context)?.putLong(key, value)?.apply()
    }
}
