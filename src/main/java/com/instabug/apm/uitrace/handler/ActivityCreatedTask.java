/*
 * Runnable queued by NativeUiTraceHandler.onActivityCreated that records, under the activity's
 * trace key, the start time at which the activity was created. It asks the owner handler whether
 * the activity is traceable, builds the key through the handler, and catches any Throwable from
 * that work so the error is logged instead of leaving run().
 */
package com.instabug.apm.uitrace.handler;

import android.app.Activity;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.uitrace.util.ActivityUtilsKt;
import com.instabug.apm.util.LoggerUtils;

import sw.i_2;
import kotlin.Unit;

public final class ActivityCreatedTask implements Runnable {
    /**
     * activity is checked for traceability and named in the error message, while targetActivity is
     * the one whose trace is marked; NativeUiTraceHandler passes the same instance for both.
     */
    final Activity activity;
    final Activity targetActivity;
    final String eventName;
    final long startTime;
    final NativeUiTraceHandler handler;
    final NativeUiTraceHandler owner;

    @Override
    public final void run() {
        // Built before the try so the failure log can name the activity and the lifecycle event.
        String message = "error while handling ui trace for " + ActivityUtilsKt.getActivityName(this.activity) + " at " + this.eventName;
        InternalLogger logger = NativeUiTraceHandler.getLogger(this.owner);
        NativeUiTraceHandler nativeUiTraceHandler = this.owner;
        Activity activity = this.activity;
        Object result;
        try {
            if (NativeUiTraceHandler.accessIsTraceable(nativeUiTraceHandler, activity)) {
                // The key is the activity name plus its hashCode, the same key the resumed and
                // paused tasks use, so the mark lands on that instance's trace.
                NativeUiTraceHandler.getRepo(this.handler).markActivityCreated(NativeUiTraceHandler.accessTraceName(this.handler, this.targetActivity), this.startTime);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        Throwable error = i_2.a(result);
        if (error != null) {
            LoggerUtils.logError(logger, message, error);
        }
    }

    public ActivityCreatedTask(Activity activity, String str, NativeUiTraceHandler nativeUiTraceHandler, NativeUiTraceHandler nativeUiTraceHandler2, Activity targetActivity, long startTime) {
        this.activity = activity;
        this.eventName = str;
        this.owner = nativeUiTraceHandler;
        this.handler = nativeUiTraceHandler2;
        this.targetActivity = targetActivity;
        this.startTime = startTime;
    }
}
