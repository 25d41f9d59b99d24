// Stand-in for the Instabug APM SDK's background-error reporter (com.instabug.library:instabug-apm), which no
// registry here serves: the error goes to the Android log and is sent nowhere.
package com.instabug.apm.common.concurrent;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        Log.e("IBG-APM", "background task failed", throwable);
    }
}
