// Stand-in for Instabug's crash reporting (com.instabug.library:instabug-crash), which no registry here
// serves. Only the members the app's files call. A non-fatal report goes to the log only; nothing
// is kept or sent beyond the process.
package com.instabug.crash;

import android.util.Log;

import com.instabug.crash.models.IBGNonFatalException;

import org.json.JSONObject;

import java.util.Map;

public final class CrashReporting {
    private CrashReporting() {
    }

    public static void report(IBGNonFatalException exception) {
        if (exception != null && exception.getThrowable() != null) {
            Log.w("CrashReporting", "non-fatal report", exception.getThrowable());
        }
    }

    public static void record(Throwable throwable) {
        if (throwable != null) {
            Log.w("CrashReporting", "non-fatal report", throwable);
        }
    }

    /** Called by the SDK's own scheduled work; with nothing kept, there is nothing to do. */
    public static void b() {
    }

    /** A cross-platform non-fatal report: logged only. */
    public static void c(JSONObject error, Map<?, ?> userAttributes, JSONObject fingerprint,
                         IBGNonFatalException.Level level, String name) {
        Log.w("CrashReporting", "non-fatal report " + name + " (" + level + "): " + error);
    }
}
