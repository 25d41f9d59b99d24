// Stand-in for the Instabug SDK's logging extensions (com.instabug.library:instabug-core), which no registry here
// serves. Logs go to the Android log under the given tag.
package com.instabug.library.util.extenstions;

import android.util.Log;

public final class LoggingExtensions {
    private LoggingExtensions() {
    }

    public static void logDebug(String message, String tag) {
        Log.d(tag, message);
    }

    public static void logVerbose(String message, String tag) {
        Log.v(tag, message);
    }
}
