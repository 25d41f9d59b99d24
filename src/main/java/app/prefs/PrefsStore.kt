package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.vision.SecurePrefs
import com.bellador.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import legacyprefs.ObfuscatedSharedPreferences

/**
 * Wrapper around the application's encrypted preference store.
 */
object PrefsStore {

    /**
     * Volatile lets the unlocked null check see an instance published by another thread.
     */
    @Volatile
    private var mPreferences: SharedPreferences? = null

    /**
     * Returns an editor for the shared preferences, or null if they are unavailable.
     */
    @JvmStatic
    fun edit(context: Context): SharedPreferences.Editor? {
        return getPreferences(context)?.edit()
    }

    /**
     * Returns the application's shared preferences.
     *
     * The shared preferences instance is cached to avoid repeatedly accessing
     * the underlying storage. Multiple calls to this method will return the
     * same preferences instance.
     */
    fun getPreferences(context: Context): SharedPreferences? {
        // Double-checked locking: migration and opening run at most once per process, even under
        // concurrent first calls.
        if (mPreferences == null) {
            synchronized(this) {
                if (mPreferences == null) {

                    // Migration must finish before PrefsV2 is opened, so its first reads include
                    // values moved from PrefsV1.
                    SecurePrefs.migratePreferences(
                        context,
                        ObfuscatedSharedPreferences(
                            ctx = context,
                            password = context.resources.getString(R.string.prefsPassword),
                            name = "PrefsV1"
                        ),
                        "PrefsV2",
                        "PrefsV1"
                    );


                    mPreferences = SecurePrefs.openSecurePreferences(
                        context,
                        "PrefsV2"
                    );


                }
            }
        }
        return mPreferences
    }

    /**
     * Reads a preference value asynchronously.
     *
     * @param context Application context.
     * @param key Preference key.
     * @param defaultValue Default value if key not found.
     * @return Preference value.
     */
    suspend fun readPrefAsync(context: Context, key: String, defaultValue: String): String {
        // The first call may migrate and open storage, so it runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // Unavailable preferences and a missing key both yield defaultValue.
            getPreferences(context)?.getString(key, defaultValue) ?: defaultValue
        }
    }

    /** Reads a boolean preference; unavailable preferences and a missing key yield defaultValue. */
    fun readBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        getPreferences(context)?.getBoolean(key, defaultValue) ?: defaultValue

    /** Stores a string preference; does nothing when the preferences are unavailable. */
    fun saveString(context: Context, key: String, value: String?) {
        edit(context)?.putString(key, value)?.apply()
    }

    /** Stores a boolean preference; does nothing when the preferences are unavailable. */
    fun saveBoolean(context: Context, key: String, value: Boolean) {
        edit(context)?.putBoolean(key, value)?.apply()
    }

}
