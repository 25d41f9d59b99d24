/*
 * Suspending action that writes the given string into the preferences DataStore, using that same
 * string as its key.
 */
package app.storage

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

class StoreValueCoroutine(
    private val store: AppPreferences,
    private val value: String,
) {

    suspend operator fun invoke() {
        with(AppPreferences) { store.context.dataStore }.edit { preferences ->
            preferences[stringPreferencesKey(value)] = value
        }
    }


}
