package app.storage

/** The value of PreferenceKeys.PREF_KEY in one preferences snapshot; null when it is not set. */
data class PreferenceValue(val value: String?)
