/*
 * Reads a JSON preference on the IO dispatcher and parses it into the given class, returning null
 * when it is empty or fails to parse.
 */
package app.prefs

import android.content.Context
import android.text.TextUtils
import app.errors.ErrorReporter
import com.google.gson.Gson

/**
 * Loads a preference value stored as a JSON-serialised object under [key].
 */
suspend fun loadPref(
    context: Context,
    key: String,
    type: Class<*>
): Any? {
    val json = PrefsStore.readPrefAsync(context, key, "")

    if (TextUtils.isEmpty(json)) return null

    return try {
        Gson().fromJson(json, type)
    } catch (e: Exception) {
        ErrorReporter.reportException(e)
        null
    } catch (e: IncompatibleClassChangeError) {
        // This is an Error, not an Exception, so it needs its own catch.
        ErrorReporter.reportThrowable(e)
        null
    }
}
