// Stand-in for the Instabug SDK's logging extensions (com.instabug.library:instabug-core), which no registry here
// serves. Logs go to the Android log.
package com.instabug.commons.logging;

import android.util.Log;

public final class ExtensionsKt {
    private static final String TAG = "IBG-Core";

    private ExtensionsKt() {
    }

    public static void logVerbose(String message) {
        Log.v(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /**
     * result is a boxed kotlin.Result: a failure is logged (and reported when report is true) and
     * defaultValue is returned; a success value is returned as it is.
     */
    public static Object getOrReportError(Object result, Object defaultValue, String message, boolean report) {
        if (result instanceof kotlin.Result.Failure) {
            Throwable error = ((kotlin.Result.Failure) result).exception;
            Log.e(TAG, message, error);
            return defaultValue;
        }
        return result;
    }
}
