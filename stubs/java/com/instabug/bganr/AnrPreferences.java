// Stand-in for the Instabug SDK's background-ANR preferences (com.instabug.library:instabug-crash), which no registry
// here serves: the preferences file the ANR settings live in, null until the SDK has a context.
package com.instabug.bganr;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;

public final class AnrPreferences {
    private AnrPreferences() {
    }

    public static SharedPreferences get() {
        Context context = Instabug.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug_bg_anr", Context.MODE_PRIVATE);
    }
}
