package app.storage

import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the app's preferences data store that its flows read. */
object PreferenceKeys {
    /** The string preference TransformCollector (mode 1) reads from each preferences snapshot. */
    @JvmField
    val PREF_KEY = stringPreferencesKey("pref_key")
}
