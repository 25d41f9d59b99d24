// Stand-in for the Instabug SDK's preferences reader (com.instabug.library:instabug-core), which no registry here
// serves, under its shrunk name: g reads a long under a key, with a default.
package com.instabug.library.internal.sharedpreferences;

import android.content.SharedPreferences;

public class b_2 {
    private final SharedPreferences preferences;

    public b_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static Long g(b_2 reader, String key, long defaultValue) {
        return reader.preferences.getLong(key, defaultValue);
    }
}
