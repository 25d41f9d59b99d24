// Stand-in for the Instabug SDK's crash-diagnostics dependencies (com.instabug.library:instabug-crash), which no
// registry here serves. Only the called member: the diagnostics preferences, null until the SDK has a context.
package com.instabug.commons.diagnostics;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;

public final class DiagnosticsLocatorProvider {
    private DiagnosticsLocatorProvider() {
    }

    public static SharedPreferences getPreferences() {
        Context context = Instabug.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug_crash_diagnostics", Context.MODE_PRIVATE);
    }
}
