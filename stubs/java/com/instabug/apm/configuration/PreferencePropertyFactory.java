// Stand-in for Instabug APM's preference-property factory contract (com.instabug.library:instabug-apm), which no
// registry here serves: makes a property kept in preferences under a key, with a default until it is set.
package com.instabug.apm.configuration;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

public interface PreferencePropertyFactory {
    <T> PreferencesProperty<T> create(String key, T defaultValue);
}
