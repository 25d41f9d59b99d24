/*
 * Runnable queued by NativeUiTraceHandler.onActivityResumed that starts the UI trace for an
 * activity instance. It builds the start parameters from the resume start time, the event metric
 * and the activity's device state. It then starts the trace under the activity's name-hashCode key
 * and logs the start. Any Throwable is caught and logged with the activity name and event.
 */
package com.instabug.apm.uitrace.handler;

import android.app.Activity;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.util.ActivityUtilsKt;
import com.instabug.apm.uitrace.util.UiTraceLogsKt;
import com.instabug.apm.util.LoggerUtils;
import com.instabug.apm.logger.internal.InternalLogger;

import sw.i_2;
import kotlin.Unit;

public final class ActivityResumedTask implements Runnable {
    final Activity activity;
    final Activity targetActivity;
    final String eventName;
    /**
     * Start time handed in by the resume callback; it fills the first start-time slot of the trace
     * parameters.
     */
    final long startTime;
    final EventTimeMetricCapture timeMetric;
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
                // buildTrace combines startTime with the metric's timestamp and micro time, plus
                // battery, power-save mode, orientation, name and title read from targetActivity.
                NativeUiTraceHandler.getRepo(this.handler).startTrace(NativeUiTraceHandler.accessTraceName(this.handler, this.targetActivity), NativeUiTraceHandler.accessBuildTrace(this.handler, this.startTime, this.timeMetric, this.targetActivity));
                // Logged only after startTrace returns; if the start throws, this log is skipped
                // and the error path reports it instead.
                UiTraceLogsKt.logStartedUiTrace(NativeUiTraceHandler.getLogger(this.handler), ActivityUtilsKt.getActivityName(this.targetActivity));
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

    public ActivityResumedTask(Activity activity, String str, NativeUiTraceHandler nativeUiTraceHandler, NativeUiTraceHandler nativeUiTraceHandler2, Activity targetActivity, long startTime, EventTimeMetricCapture timeMetric) {
        this.activity = activity;
        this.eventName = str;
        this.owner = nativeUiTraceHandler;
        this.handler = nativeUiTraceHandler2;
        this.targetActivity = targetActivity;
        this.startTime = startTime;
        this.timeMetric = timeMetric;
    }
}
