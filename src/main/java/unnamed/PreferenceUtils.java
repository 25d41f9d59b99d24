/*
 * Boolean flags stored under string keys in the context's default shared preferences, looked up
 * again on every call.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** Boolean settings kept in the app's default shared preferences. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply saves in the background, but the in-memory value changes at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
