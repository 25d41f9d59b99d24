/*
 * Supplies the shared preferences that the base preferences property reads and writes.
 */
package com.instabug.commons.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/**
 * [PreferencesProperty] backed by the "instabug_crash" shared preferences, resolved lazily
 * from the application context.
 */
class SharedPreferencesProperty<T : Any>(key: String, defaultValue: T?) :
    PreferencesProperty<T>(key, defaultValue) {

    /**
     * Resolved once, on first access. If the application context is null then, the null result is
     * cached and every later getPref call returns null.
     */
    private val prefsLazy = lazy {
        CoreServiceLocator.getInstabugSharedPreferences(
            Instabug.getApplicationContext() ?: return@lazy null,
            "instabug_crash"
        )
    }

    override fun getPref(): SharedPreferences? {
        return prefsLazy.value
    }
}
