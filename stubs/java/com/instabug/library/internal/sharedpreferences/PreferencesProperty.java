// Stand-in for the Instabug SDK's preference-backed property (com.instabug.library:instabug-core), which no registry
// here serves: a delegated property that reads and writes one key of the preferences a subclass gives, and falls
// back to the default while the key is unset or no preferences can be had.
package com.instabug.library.internal.sharedpreferences;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class PreferencesProperty<T> implements ReadWriteProperty<Object, T> {
    private final String key;
    private final T defaultValue;

    public PreferencesProperty(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The preferences the value lives in, or null when they cannot be had yet. */
    public abstract SharedPreferences getPref();

    @Override
    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        SharedPreferences prefs = getPref();
        if (prefs == null || !prefs.contains(key)) {
            return defaultValue;
        }
        Object stored = prefs.getAll().get(key);
        return stored == null ? defaultValue : (T) stored;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        SharedPreferences prefs = getPref();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** Removes the stored value, so the default applies again. */
    public void clear() {
        SharedPreferences prefs = getPref();
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }
}
