/*
 * Traces each Android activity instance as its own UI trace. The created and pre-created callbacks
 * mark timing points, resume starts the trace and pause ends it, each through a task object queued
 * on the executor. The tasks reach this handler's repository, logger, device state and helpers
 * through the static accessors at the end. Every task checks isTraceable before touching the
 * repository. Trace keys join the activity name with the instance hash code, so the mark, start
 * and end calls for one instance meet on the same key. A new session clears session traces when
 * APM is enabled.
 */
package com.instabug.apm.uitrace.handler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.instabug.apm.appflow.DispatchRunnable;
import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.apm.handler.session.SessionListener;
import com.instabug.apm.handler.session.SessionObservers;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacks;
import com.instabug.apm.uitrace.model.UiTraceInitParams;
import com.instabug.apm.uitrace.repo.UiTraceRepository;
import com.instabug.apm.uitrace.util.ActivityUtilsKt;
import com.instabug.apm.util.LoggerUtils;
import com.instabug.apm.util.device.DeviceStateProvider;
import com.instabug.apm.util.view.ViewUtils;
import com.instabug.library.model.common.Session;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import lifecycle.ActivityCallbacksDefaults;

import sw.i_2;
import kotlin.Unit;


public final class NativeUiTraceHandler implements ActivityCallbacks, SessionListener {

    private final ApmConfigurations configurationProvider;

    private final DeviceStateProvider deviceStateProvider;

    private final Executor executor;

    private final InternalLogger logger;

    private final UiTraceRepository repo;

    /**
     * The first slot takes the callback's startTime, and the metric supplies the timestamp and
     * micro time; a null activity title becomes an empty string, so the title passed on is never
     * null.
     */
    private final UiTraceInitParams buildTrace(long startTime, EventTimeMetricCapture timeMetric, Activity activity) {
        long timeStampMicro = timeMetric.getTimeStampMicro();
        long microTime = timeMetric.getMicroTime();
        int batteryLevel = this.deviceStateProvider.getBatteryLevel(activity);
        Boolean isPowerSaveModeEnabled = this.deviceStateProvider.isPowerSaveModeEnabled((Context) activity);
        String screenOrientation = this.deviceStateProvider.getScreenOrientation(activity);
        // Throws on a null orientation; the calling task catches and logs it, so the trace is not
        // started.
        Intrinsics.checkNotNullExpressionValue(screenOrientation, "deviceStateProvider.getScreenOrientation(activity)");
        String activityName = ActivityUtilsKt.getActivityName(activity);
        CharSequence title = activity.getTitle();
        String titleText;
        if (title != null) {
            titleText = title.toString();
        } else {
            titleText = null;
        }
        String screenTitle = titleText == null ? "" : titleText;
        return new UiTraceInitParams(startTime, timeStampMicro, microTime, batteryLevel, isPowerSaveModeEnabled, screenOrientation, activityName, screenTitle, false);
    }

    // Unique per activity instance so traces of the same screen opened twice don't collide
    private final String getTraceName(Activity activity) {
        // For example, an activity named Main whose hashCode is 42 gets the key Main-42.
        return ActivityUtilsKt.getActivityName(activity) + "-" + activity.hashCode();
    }

    private final boolean isTraceable(Activity activity) {
        // Exclusion is checked before configuration, and each task calls this again when it runs,
        // so a configuration change between resume and pause affects the later task.
        return !ViewUtils.isActivityExcluded(activity) && this.configurationProvider.isEnabled();
    }

    /**
     * Runs on the executor: when APM is enabled, it clears the repository's traces for the running
     * session's id; any failure is logged.
     */
    private static final void handleNewSessionStarted(NativeUiTraceHandler handler, Session runningSession) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(runningSession, "$runningSession");
        InternalLogger internalLogger = handler.logger;
        Object result;
        try {
            if (handler.configurationProvider.isEnabled()) {
                UiTraceRepository uiTraceRepository = handler.repo;
                String id = runningSession.getId();
                Intrinsics.checkNotNullExpressionValue(id, "runningSession.id");
                uiTraceRepository.clearSessionTraces(id);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        Throwable error = i_2.a(result);
        if (error != null) {
            LoggerUtils.logError(internalLogger, "error while handling native ui traces on new session start", error);
        }
    }

    @Override
    public void subscribeToSessions() {
        InternalLogger internalLogger = this.logger;
        Object result;
        try {
            SessionObservers.register(this);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        Throwable error = i_2.a(result);
        if (error != null) {
            LoggerUtils.logError(internalLogger, "error while registering native ui trace handler as SessionObserver", error);
        }
    }

    @Override
    public void unsubscribeToSessions() {
        InternalLogger internalLogger = this.logger;
        Object result;
        try {
            SessionObservers.unregister(this);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        Throwable error = i_2.a(result);
        if (error != null) {
            LoggerUtils.logError(internalLogger, "error while unregistering native ui trace handler as SessionObserver", error);
        }
    }

    @Override
    public void onNewSessionStarted(Session runningSession, Session previousSession) {
        Intrinsics.checkNotNullParameter(runningSession, "runningSession");
        // Only the null check happens on the caller's thread; the cleanup is deferred to the
        // executor through a DispatchRunnable.
        this.executor.execute(new DispatchRunnable(5, this, runningSession));
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle, EventTimeMetricCapture eventTimeMetricCapture) {
        ActivityCallbacksDefaults.onActivityPostCreated(this, activity, bundle, eventTimeMetricCapture);
    }

    @Override
    public void onActivityPaused(Activity activity, EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        // The same activity is passed as both the checked and the target instance, and this
        // handler as both owner and handler.
        this.executor.execute(new ActivityPausedTask(activity, "onActivityPaused", this, this, activity, timeMetric));
    }

    @Override
    public final void onActivityStopped(Activity activity, EventTimeMetricCapture eventTimeMetricCapture) {
        ActivityCallbacksDefaults.onActivityStopped(this, activity, eventTimeMetricCapture);
    }

    @Override
    public final void onActivityPostResumed(Activity activity, EventTimeMetricCapture eventTimeMetricCapture) {
        ActivityCallbacksDefaults.onActivityPostResumed(this, activity, eventTimeMetricCapture);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityCallbacksDefaults.onActivityDestroyed(this, activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ActivityCallbacksDefaults.onActivitySaveInstanceState(this, activity, bundle);
    }

    public NativeUiTraceHandler(Executor executor, UiTraceRepository repo, ApmConfigurations configurationProvider, InternalLogger logger, DeviceStateProvider deviceStateProvider) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(deviceStateProvider, "deviceStateProvider");
        this.executor = executor;
        this.repo = repo;
        this.configurationProvider = configurationProvider;
        this.logger = logger;
        this.deviceStateProvider = deviceStateProvider;
    }

    @Override
    public final void onActivityPreStarted(Activity activity, EventTimeMetricCapture timeMetric) {
        ActivityCallbacksDefaults.onActivityPreStarted(this, activity, timeMetric);
    }

    @Override
    public final void onActivityPostStarted(Activity activity, EventTimeMetricCapture eventTimeMetricCapture) {
        ActivityCallbacksDefaults.onActivityPostStarted(this, activity, eventTimeMetricCapture);
    }

    @Override
    public final void onActivityStarted(Activity activity, EventTimeMetricCapture eventTimeMetricCapture) {
        ActivityCallbacksDefaults.onActivityStarted(this, activity, eventTimeMetricCapture);
    }

    @Override
    public final void onActivityFocusChanged(Activity activity, boolean z) {
        ActivityCallbacksDefaults.onActivityFocusChanged(this, activity, z);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric, long startTime) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        // Creation is marked with the callback's startTime; the repository work happens on the
        // executor.
        this.executor.execute(new ActivityCreatedTask(activity, "onActivityCreated", this, this, activity, startTime));
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState, EventTimeMetricCapture timeMetric, long startTime) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        // Works like onActivityCreated but records the pre-create point through
        // markActivityPreCreated.
        this.executor.execute(new ActivityPreCreatedTask(activity, "onActivityPreCreated", this, this, activity, startTime));
    }

    @Override
    public void onActivityResumed(Activity activity, EventTimeMetricCapture timeMetric, long startTime) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        // Resume passes both startTime and the metric, because buildTrace needs the metric's
        // timestamp and micro time as well as startTime.
        this.executor.execute(new ActivityResumedTask(activity, "onActivityResumed", this, this, activity, startTime, timeMetric));
    }

    // Static accessors used by the tasks handed to the executor
    public static void notifyNewSession(NativeUiTraceHandler nativeUiTraceHandler, Session session) {
        handleNewSessionStarted(nativeUiTraceHandler, session);
    }

    public static final UiTraceRepository getRepo(NativeUiTraceHandler nativeUiTraceHandler) {
        return nativeUiTraceHandler.repo;
    }

    public static final InternalLogger getLogger(NativeUiTraceHandler nativeUiTraceHandler) {
        return nativeUiTraceHandler.logger;
    }

    public static final DeviceStateProvider getDeviceStateProvider(NativeUiTraceHandler nativeUiTraceHandler) {
        return nativeUiTraceHandler.deviceStateProvider;
    }

    public static final UiTraceInitParams accessBuildTrace(NativeUiTraceHandler nativeUiTraceHandler, long startTime, EventTimeMetricCapture timeMetric, Activity activity) {
        return nativeUiTraceHandler.buildTrace(startTime, timeMetric, activity);
    }

    /**
     * Tasks build keys only through this accessor, so start, mark and end calls for an instance
     * agree on the key.
     */
    public static final String accessTraceName(NativeUiTraceHandler nativeUiTraceHandler, Activity activity) {
        return nativeUiTraceHandler.getTraceName(activity);
    }

    /**
     * Each task calls this inside its own run(), so traceability is judged when the task executes,
     * not when the callback fired.
     */
    public static final boolean accessIsTraceable(NativeUiTraceHandler nativeUiTraceHandler, Activity activity) {
        return nativeUiTraceHandler.isTraceable(activity);
    }
}
