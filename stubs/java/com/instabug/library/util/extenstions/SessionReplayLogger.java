// Stand-in for the Instabug SDK's session-replay logger (com.instabug.library:instabug-core), which no registry here
// serves. Logs go to the Android log; lazyLog gives a message to be logged when the caller decides to.
package com.instabug.library.util.extenstions;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class SessionReplayLogger {
    private SessionReplayLogger() {
    }

    public static void log(String message, String tag) {
        Log.d(tag, message);
    }

    public static void logVerbose(String message, String tag) {
        Log.v(tag, message);
    }

    public static Function0<String> lazyLog(String message) {
        return () -> message;
    }
}
