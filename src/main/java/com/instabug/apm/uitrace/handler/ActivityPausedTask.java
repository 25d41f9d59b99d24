/*
 * Runnable queued by NativeUiTraceHandler.onActivityPaused that ends the activity's open UI trace
 * in the repository. End parameters come from the activity's device state and the pause metric's
 * micro time. When the repository hands back the ended entity, it is logged. Any Throwable raised
 * along the way is caught and logged with the activity name and event rather than leaving run().
 */
package com.instabug.apm.uitrace.handler;

import android.app.Activity;

import com.instabug.apm.cache.model.UiTraceEntity;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.util.ActivityUtilsKt;
import com.instabug.apm.uitrace.util.UiTraceLogsKt;
import com.instabug.apm.util.LoggerUtils;

import sw.i_2;
import kotlin.Unit;

public final class ActivityPausedTask implements Runnable {
    /**
     * activity decides traceability and labels the error message, and targetActivity is the
     * instance whose trace is ended; the native handler passes the same object for both.
     */
    final Activity activity;
    final Activity targetActivity;
    /**
     * Captured when the pause callback fired, so the end time reflects the pause moment and not
     * when the executor gets to this task.
     */
    final EventTimeMetricCapture timeMetric;
    final String eventName;
    final NativeUiTraceHandler handler;
    final NativeUiTraceHandler owner;

    @Override
    public final void run() {
        String message = "error while handling ui trace for " + ActivityUtilsKt.getActivityName(this.activity) + " at " + this.eventName;
        InternalLogger logger = NativeUiTraceHandler.getLogger(this.owner);
        NativeUiTraceHandler nativeUiTraceHandler = this.owner;
        Activity activity = this.activity;
        Object result;
        try {
            if (NativeUiTraceHandler.accessIsTraceable(nativeUiTraceHandler, activity)) {
                // Uses the same name-hashCode key that ActivityResumedTask started the trace
                // under; getMicroTime of the pause metric becomes the trace end time.
                UiTraceEntity endTrace = NativeUiTraceHandler.getRepo(this.handler).endTrace(NativeUiTraceHandler.accessTraceName(this.handler, this.targetActivity), UiTraceLogsKt.createUiTraceEndParams(this.targetActivity, NativeUiTraceHandler.getDeviceStateProvider(this.handler), this.timeMetric.getMicroTime()));
                // A null result is passed over without any log; only a returned entity is logged
                // as an ended trace.
                if (endTrace != null) {
                    UiTraceLogsKt.logEndedUiTrace(NativeUiTraceHandler.getLogger(this.handler), ActivityUtilsKt.getActivityName(this.targetActivity), endTrace);
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable is stored instead of rethrown, so the failure is reported through the
            // logger below.
            result = kotlin.ResultKt.createFailure(th);
        }
        Throwable error = i_2.a(result);
        if (error != null) {
            LoggerUtils.logError(logger, message, error);
        }
    }

    public ActivityPausedTask(Activity activity, String str, NativeUiTraceHandler nativeUiTraceHandler, NativeUiTraceHandler nativeUiTraceHandler2, Activity targetActivity, EventTimeMetricCapture eventTimeMetricCapture) {
        this.activity = activity;
        this.eventName = str;
        this.owner = nativeUiTraceHandler;
        this.handler = nativeUiTraceHandler2;
        this.targetActivity = targetActivity;
        this.timeMetric = eventTimeMetricCapture;
    }
}
