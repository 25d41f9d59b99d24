/*
 * Wraps one boolean stored in the SharedPreferences that source.F() returns, reading it on the
 * first getValue and caching it; setValue writes through with apply and updates the cache.
 */
package app.core2;

import android.content.SharedPreferences;

import em.k4_2;

import java.io.Serializable;

import app.util5.f_2;

public final class BooleanPreference {
    public boolean loaded;
    public Serializable key;
    public boolean defaultValue;
    public boolean cachedValue;
    public Object source;

    public BooleanPreference(k4_2 source, String key, boolean defaultValue) {
        this.source = source;
        f_2.n(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Starts with the cache already holding defaultValue; passing loaded true makes getValue
     * return that cache without reading any preference.
     */
    public BooleanPreference(boolean defaultValue, boolean loaded) {
        this.defaultValue = defaultValue;
        this.cachedValue = defaultValue;
        this.loaded = loaded;
    }


    /**
     * Does not set loaded, so a first getValue after this still reads the stored value once.
     */
    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = ((k4_2) source).F().edit();
        editor.putBoolean((String) key, value);
        editor.apply();
        this.cachedValue = value;
    }

    public final boolean getValue() {
        // Read lazily from the preferences on first access
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = ((k4_2) source).F().getBoolean((String) key, defaultValue);
        }

        return this.cachedValue;
    }

}
