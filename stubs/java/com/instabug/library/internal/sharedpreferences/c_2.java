// Stand-in for the Instabug SDK's preferences editor (com.instabug.library:instabug-core), which no registry here
// serves, under its shrunk name: m puts a long under a key and hands the editor back.
package com.instabug.library.internal.sharedpreferences;

import android.content.SharedPreferences;

public class c_2 {
    private final SharedPreferences.Editor editor;

    public c_2(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public static c_2 m(c_2 editor, String key, long value) {
        editor.editor.putLong(key, value);
        return editor;
    }

    public void apply() {
        editor.apply();
    }
}
