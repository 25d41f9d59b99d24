/*
 * Binds a typed preference property to the bug-reporting SharedPreferences file, which is resolved
 * on first use through the application context.
 */
package com.instabug.bug.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal class BugPreferenceProperty<T>(key: String, defaultValue: T) : PreferencesProperty<T>(key, defaultValue) {
    /**
     * Resolved once; if the application context is null at the first access, the null result is
     * cached and this property never gets preferences afterwards.
     */
    private val lazyPrefs: Lazy<SharedPreferences?> = lazy(PreferencesProvider.INSTANCE)

    override fun getPref(): SharedPreferences? = lazyPrefs.value

    /**
     * One stateless instance is shared by every property as the lazy initializer.
     */
    private class PreferencesProvider : () -> SharedPreferences? {
        override fun invoke(): SharedPreferences? =
                Instabug.getApplicationContext()?.let {
                    CoreServiceLocator.getInstabugSharedPreferences(it, "instabug_bug_reporting")
                }
        companion object {
            val INSTANCE = PreferencesProvider()
        }
    }
}
