package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

/** The app's preferences data store, reached from a [context]. */
class AppPreferences(val context: Context) {
    companion object {
        @Volatile
        private var store: DataStore<Preferences>? = null

        /** One store for the whole process, kept in files/datastore/app_preferences.preferences_pb. */
        val Context.dataStore: DataStore<Preferences>
            get() = store ?: synchronized(this@Companion) {
                store ?: PreferenceDataStoreFactory.create {
                    File(applicationContext.filesDir, "datastore/app_preferences.preferences_pb")
                }.also { store = it }
            }
    }
}
