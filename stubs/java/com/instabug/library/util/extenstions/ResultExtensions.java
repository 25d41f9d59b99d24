// Stand-in for the Instabug SDK's kotlin.Result helpers (com.instabug.library:instabug-core), which no registry here
// serves.
package com.instabug.library.util.extenstions;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class ResultExtensions {
    private ResultExtensions() {
    }

    /**
     * result is a boxed kotlin.Result: a success value is returned as it is; a failure is logged with the lazy
     * message (when given) under tag, and defaultValue is returned. mask and handler are Kotlin's default-argument
     * bridge values and change nothing here.
     */
    public static Object valueOrLog(Object result, Object defaultValue, Function0<String> message, boolean report,
            String tag, int mask, Object handler) {
        if (result instanceof kotlin.Result.Failure) {
            Throwable error = ((kotlin.Result.Failure) result).exception;
            Log.e(tag, message != null ? message.invoke() : "", error);
            return defaultValue;
        }
        return result;
    }
}
