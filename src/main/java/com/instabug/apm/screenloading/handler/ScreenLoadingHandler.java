/*
 * Tracks at most one open screen-loading trace together with the UI trace id it belongs to, and
 * writes the trace to the UI-trace cache when it is flushed. reportScreenLoading, onActivityPaused
 * and cacheCurrentTrace queue task objects on the executor, which check the feature flag and then
 * call back through the static runFlushCurrentTrace or runRestartTrace bridges;
 * reportEndScreenLoading and flushTrace act on the caller's thread. reportEndScreenLoading,
 * restartTrace and flushCurrentTrace read and replace the two mutable fields under the instance
 * lock, so a restart's flush-then-start pair happens as one step.
 */
package com.instabug.apm.screenloading.handler;

import android.app.Activity;
import android.os.Bundle;

import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler;
import com.instabug.apm.cache.model.ScreenLoadingTrace;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacks;
import com.instabug.apm.util.LoggerUtils;


import java.util.concurrent.Executor;

import app.util6.ApiErrorHandler;

import kotlin.Pair;

import ys.ActivityCallbacksDefaults;

public final class ScreenLoadingHandler implements ActivityCallbacks {

    /**
     * Set together with screenLoadingTrace by startTrace and cleared together by
     * flushCurrentTrace; null means no trace is open.
     */
    private Long uiTraceId;
    private ScreenLoadingTrace screenLoadingTrace;
    private final ApmConfigurationProvider configurationProvider;
    private final UiTraceCacheHandler cacheHandler;
    private final Executor executor;
    private final InternalLogger logger;

    public ScreenLoadingHandler(ApmConfigurationProvider configurationProvider,
            UiTraceCacheHandler cacheHandler, Executor executor,
            InternalLogger logger) {
        this.configurationProvider = configurationProvider;
        this.cacheHandler = cacheHandler;
        this.executor = executor;
        this.logger = logger;
    }

    /**
     * Static accessors that let the task classes reach this handler's private state and methods.
     */
    public static final ApmConfigurationProvider getConfigurationProvider(ScreenLoadingHandler handler) {
        return handler.configurationProvider;
    }

    public static final InternalLogger getLogger(ScreenLoadingHandler handler) {
        return handler.logger;
    }

    public static final void runFlushCurrentTrace(ScreenLoadingHandler handler) {
        handler.flushCurrentTrace();
    }

    public static final void runRestartTrace(ScreenLoadingHandler handler, long startTime, long duration, long uiTraceId) {
        handler.restartTrace(startTime, duration, uiTraceId);
    }

    /** DispatchRunnable's id 3: an activity leaving the screen flushes the open trace, as a pause does. */
    public static void handleActivity(ScreenLoadingHandler handler, Activity activity) {
        handler.onActivityPaused(activity, null);
    }

    @Override
    public void onActivityPaused(Activity activity, EventTimeMetricCapture timeMetric) {
        // The activity and time metric are not used; a pause just queues a flush of whatever trace
        // is open.
        executor.execute(new OnActivityPausedTask("error while reporting ScreenLoading", this, "onActivityPaused", this));
    }

    /**
     * The work is queued, not done here; the task flushes any open trace and then starts a new one
     * with these values.
     */
    public void reportScreenLoading(long startTime, long duration, long uiTraceId) {
        executor.execute(new ReportScreenLoadingTask("error while reporting ScreenLoading", this, "reportScreenLoading", this, startTime, duration, uiTraceId));
    }

    /**
     * Flushes synchronously on the calling thread, without the feature-enabled check that the
     * queued tasks perform.
     */
    public void flushTrace() {
        flushCurrentTrace();
    }

    public synchronized void reportEndScreenLoading(long duration, long uiTraceId) {
        try {
            ScreenLoadingTrace trace = screenLoadingTrace;
            if (trace != null) {
                Long currentUiTraceId = this.uiTraceId;
                // An end report counts only for the trace it was opened with: a null id (nothing
                // open) or a different id is logged and dropped. Null is tested first so the
                // unboxing cannot throw.
                if (currentUiTraceId == null || uiTraceId != currentUiTraceId.longValue()) {
                    logger.logDebug("endScreenLoading not reported because of invalid uiTraceId");
                } else if (duration <= 0L) {
                    addZeroMusDuration(trace);
                } else {
                    addMusDuration(trace, duration);
                }
            }
        } catch (Throwable e) {
            LoggerUtils.logError(logger, "error while reporting endScreenLoading", e);
        }
    }

    /**
     * Not synchronized itself; its only caller, restartTrace, already holds the lock.
     */
    private void startTrace(long startTime, long duration, long uiTraceId) {
        ScreenLoadingTrace trace = new ScreenLoadingTrace();
        trace.setStartTime(startTime);
        trace.setDuration(duration);
        screenLoadingTrace = trace;
        this.uiTraceId = uiTraceId;
    }

    private synchronized void restartTrace(long startTime, long duration, long uiTraceId) {
        // Flushing first caches the previous trace under its own id before these fields are
        // overwritten.
        flushCurrentTrace();
        startTrace(startTime, duration, uiTraceId);
    }

    private void addZeroMusDuration(ScreenLoadingTrace trace) {
        trace.setEndScreenLoadingStages(ApiErrorHandler.listOf(new Pair("esl_mus", 0L)));
    }

    // Records when the initial loading ended and the time from then until endScreenLoading.
    private void addMusDuration(ScreenLoadingTrace trace, long duration) {
        // Example: startTime 100, stored duration 50 and argument 400 give esl_mus_st 150, a new
        // trace duration of 300 and esl_mus 250, so the argument acts as an end point on the same
        // scale as startTime.
        long startTime = trace.getStartTime();
        // Computed before setDuration overwrites the stored duration it depends on.
        long elapsedTime = trace.getDuration() + startTime;
        trace.setDuration(duration - trace.getStartTime());
        trace.setEndScreenLoadingStages(kotlin.collections.CollectionsKt.listOf(
                new Pair("esl_mus_st", elapsedTime),
                new Pair("esl_mus", duration - elapsedTime)));
    }

    /**
     * Caches only when both a trace and its id exist, but always clears both, so a later end
     * report finds nothing to attach to. Entering again from restartTrace works because Java
     * monitors are reentrant.
     */
    private synchronized void flushCurrentTrace() {
        ScreenLoadingTrace trace = screenLoadingTrace;
        if (trace != null) {
            Long id = uiTraceId;
            if (id != null) {
                cacheHandler.cacheScreenLoadingTrace(trace, id.longValue());
            }
        }
        uiTraceId = null;
        screenLoadingTrace = null;
    }

    public void cacheCurrentTrace() {
        // Queues the same enabled-check-then-flush as a pause does, with a different failure
        // message.
        executor.execute(new CacheCurrentTraceTask("Failed to cache current screenLoading trace", this, "cacheCurrentTrace", this));
    }

    /**
     * This callback and the ones after it pass straight to ActivityCallbacksDefaults; among the
     * callbacks, only onActivityPaused has its own handling here.
     */
    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric) {
        ActivityCallbacksDefaults.onActivityPreCreated(this, activity, bundle, timeMetric);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric, long duration) {
        ActivityCallbacksDefaults.onActivityCreated(this, activity, bundle, timeMetric, duration);
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric, long duration) {
        ActivityCallbacksDefaults.onActivityPostCreated(this, activity, bundle, timeMetric, duration);
    }

    @Override
    public final void onActivityPreStarted(Activity activity, EventTimeMetricCapture timeMetric) {
        ActivityCallbacksDefaults.onActivityPreStarted(this, activity, timeMetric);
    }

    @Override
    public final void onActivityStarted(Activity activity, EventTimeMetricCapture timeMetric) {
        ActivityCallbacksDefaults.onActivityStarted(this, activity, timeMetric);
    }

    @Override
    public final void onActivityPreResumed(Activity activity, EventTimeMetricCapture timeMetric) {
        ActivityCallbacksDefaults.onActivityPreResumed(this, activity, timeMetric);
    }

    @Override
    public final void onActivityResumed(Activity activity, EventTimeMetricCapture timeMetric) {
        ActivityCallbacksDefaults.onActivityResumed(this, activity, timeMetric);
    }

    @Override
    public final void onActivityDrawn(Activity activity, EventTimeMetricCapture timeMetric, long duration) {
        ActivityCallbacksDefaults.onActivityDrawn(this, activity, timeMetric, duration);
    }

    @Override
    public final void onActivityWindowFocusChanged(Activity activity, boolean hasFocus) {
        ActivityCallbacksDefaults.onActivityWindowFocusChanged(this, activity, hasFocus);
    }

    @Override
    public final void onActivityStopped(Activity activity, EventTimeMetricCapture timeMetric) {
        ActivityCallbacksDefaults.onActivityStopped(this, activity, timeMetric);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityCallbacksDefaults.onActivityDestroyed(this, activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ActivityCallbacksDefaults.onActivitySaveInstanceState(this, activity, bundle);
    }

    @Override
    public final void onAppForegrounded() {
        ActivityCallbacksDefaults.onAppForegrounded(this);
    }

    @Override
    public final void onAppBackgrounded() {
        ActivityCallbacksDefaults.onAppBackgrounded(this);
    }
}
