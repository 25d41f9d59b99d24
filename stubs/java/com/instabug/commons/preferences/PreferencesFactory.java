// Stand-in for the Instabug SDK's preference-flag factory (com.instabug.library:instabug-crash), which no registry
// here serves: a true/false property kept in the given preferences under the property's own name, false until set
// (and while no preferences can be had).
package com.instabug.commons.preferences;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PreferencesFactory {
    private PreferencesFactory() {
    }

    public static ReadWriteProperty<Object, Boolean> create(final SharedPreferences preferences) {
        return new ReadWriteProperty<Object, Boolean>() {
            @Override
            public Boolean getValue(Object thisRef, KProperty<?> property) {
                return preferences != null && preferences.getBoolean(property.getName(), false);
            }

            @Override
            public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
                if (preferences != null) {
                    preferences.edit().putBoolean(property.getName(), value).apply();
                }
            }
        };
    }
}
