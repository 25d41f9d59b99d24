package prefs

import android.content.Context
import app.prefs.AppPreferences

/** The int stored under [key] in the app's preferences, or [defaultValue]. */
fun readIntPreference(context: Context, key: String, defaultValue: Int): Int =
    AppPreferences.getInt(context, key, defaultValue)
