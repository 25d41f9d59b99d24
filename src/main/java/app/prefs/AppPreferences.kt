/*
 * Wraps one SharedPreferences obtained from PrefsStore with typed getters and setters, several of
 * them under two names that do the same thing. Every write opens a fresh editor and ends with
 * apply, which changes the in-memory values at once and saves to disk in the background. Objects
 * round-trip through a new Gson instance.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Typed reads and writes of the app's preference store (PrefsStore, the encrypted PrefsV2 file).
 * An object is kept as its Gson JSON text under its key.
 */
object AppPreferences {
    /**
     * The object itself, so Java code can write AppPreferences.instance.
     */
    @JvmField
    val instance: AppPreferences = this

    /**
     * Throws NullPointerException when PrefsStore gives no preferences; every accessor here passes
     * through this call.
     */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = PrefsStore.getPreferences(context)!!

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun editor(context: Context): SharedPreferences.Editor = getPreferences(context).edit()

    @JvmStatic
    fun edit(context: Context): SharedPreferences.Editor = editor(context)

    /**
     * The argument order here is key, default, context, unlike the other getters.
     */
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean, context: Context): Boolean =
        getPreferences(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        editor(context).putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int =
        getPreferences(context).getInt(key, defaultValue)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) {
        editor(context).putInt(key, value).apply()
    }

    @JvmStatic
    fun saveInt(context: Context, key: String, value: Int) = putInt(context, key, value)

    /** Null when nothing is stored under [key]. */
    @JvmStatic
    fun getString(context: Context, key: String): String? = getPreferences(context).getString(key, null)

    @JvmStatic
    fun readString(context: Context, key: String): String? = getString(context, key)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        // In SharedPreferences, putting a null string is the same as removing the key.
        editor(context).putString(key, value).apply()
    }

    @JvmStatic
    fun setString(context: Context, key: String, value: String?) = putString(context, key, value)

    /** The object stored under [key], or null when there is none. */
    @JvmStatic
    fun <T> get(context: Context, type: Class<T>, key: String): T? {
        val json = getString(context, key)
        // A missing or empty string gives null; text that is not valid JSON for the type makes
        // Gson throw.
        return if (json.isNullOrEmpty()) null else Gson().fromJson(json, type)
    }

    @JvmStatic
    fun <T> getObject(context: Context, type: Class<T>, key: String): T? = get(context, type, key)

    @JvmStatic
    fun put(context: Context, value: Any?, key: String) {
        // Storing null removes the key through putString.
        putString(context, key, if (value == null) null else Gson().toJson(value))
    }

    @JvmStatic
    fun setLimit(context: Context, value: Any?, key: String) = put(context, value, key)

    @JvmStatic
    fun saveForceBlock(context: Context, value: Any?, key: String) = put(context, value, key)

    @JvmStatic
    fun remove(context: Context, key: String) {
        editor(context).remove(key).apply()
    }
}
