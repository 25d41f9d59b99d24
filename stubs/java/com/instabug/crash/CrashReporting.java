// Stand-in for Instabug's crash reporting (com.instabug.library:instabug-crash), which no registry here
// serves. Only the member the app's files call. A non-fatal report goes to the log only; nothing
// is kept or sent beyond the process.
package com.instabug.crash;

import android.util.Log;

import com.instabug.crash.models.IBGNonFatalException;

public final class CrashReporting {
    private CrashReporting() {
    }

    public static void report(IBGNonFatalException exception) {
        if (exception != null && exception.getThrowable() != null) {
            Log.w("CrashReporting", "non-fatal report", exception.getThrowable());
        }
    }
}
