// Stand-in for the Instabug SDK's non-fatal reporter (com.instabug.library:instabug-core), which no registry here
// serves. A reported error goes to the Android log and is sent nowhere.
package com.instabug.library.diagnostics;

import android.util.Log;

public final class IBGDiagnostics {
    private IBGDiagnostics() {
    }

    public static void reportNonFatal(Throwable throwable, String message) {
        Log.w("IBG-Diagnostics", message, throwable);
    }

    /** level is the SDK's severity of the report; the stand-in logs every level alike. */
    public static void reportNonFatal(Throwable throwable, String message, int level) {
        reportNonFatal(throwable, message);
    }

    public static void reportNonFatalAndLog(Throwable throwable, String message, String tag) {
        Log.e(tag, message, throwable);
    }
}
