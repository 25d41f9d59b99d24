/*
 * Traces screens that are reported by name through onScreenChanged, not by activity, keying each
 * UI trace in the repository by that screen name. Screen changes, activity pauses and new sessions
 * are handed to the executor. There the handle* methods run, each catching and logging any
 * Throwable. currentScreenName is the shared state: it starts empty and is set after each
 * traceable screen change. It tells handleScreenChanged whether to only start a trace or to end
 * the previous one first, and a pause ends the trace of that name. Each trace is tied to the
 * tracking delegate's current activity and is skipped for excluded activities.
 */
package com.instabug.apm.uitrace.handler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.instabug.apm.appflow.DispatchRunnable;
import com.instabug.apm.cache.model.UiTraceEntity;
import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.apm.handler.session.SessionListener;
import com.instabug.apm.handler.session.SessionObservers;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacks;
import com.instabug.apm.uitrace.model.UiTraceInitParams;
import com.instabug.apm.uitrace.repo.UiTraceRepository;
import com.instabug.apm.uitrace.util.UiTraceLogsKt;
import com.instabug.apm.util.LoggerUtils;
import com.instabug.apm.util.device.DeviceStateProvider;
import com.instabug.apm.util.view.ViewUtils;
import com.instabug.library.model.common.Session;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import java.util.concurrent.Executor;


import kotlin.jvm.internal.Intrinsics;
import lifecycle.ActivityCallbacksDefaults;

import kotlin.text.StringsKt;

import sw.i_2;
import kotlin.Unit;


public final class CrossPlatformUiTraceHandler implements ActivityCallbacks, SessionListener {

    private final ApmConfigurations configurationProvider;

    private final DeviceStateProvider deviceStateProvider;

    /**
     * Last traceable screen name given to onScreenChanged, empty until the first one; it is
     * written only inside handleScreenChanged and is not reset by a pause, so the next screen
     * change still goes through switchTrace.
     */
    private String currentScreenName;

    private final Executor executor;

    private final InternalLogger logger;

    private final UiTraceRepository repo;

    private final InstabugInternalTrackingDelegate trackingDelegate;

    /**
     * Runs on the executor for a new session: when APM is enabled it clears the repository's
     * traces for the running session's id, and when disabled it does nothing.
     */
    private static final void handleNewSessionStarted(CrossPlatformUiTraceHandler handler, Session runningSession) {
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
            LoggerUtils.logError(internalLogger, "error while handling cp ui traces on new session start", error);
        }
    }

    private static final void handleActivityPaused(CrossPlatformUiTraceHandler handler, Activity activity, EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(timeMetric, "$timeMetric");
        // Built before the try, so it names the screen that was current when this task ran.
        String message = new StringBuilder("error while handling cp ui trace ").append(handler.currentScreenName).append(" at onActivityPaused").toString();
        InternalLogger internalLogger = handler.logger;
        Object result;
        try {
            String str = handler.currentScreenName;
            // A trace is ended only if currentScreenName is non-blank, APM is enabled and the
            // paused activity is not excluded; for example, before any screen change the name is
            // empty, so a pause ends nothing.
            boolean traceable = handler.isScreenTraceable(str);
            String str2 = null;
            if (!traceable) {
                str = null;
            }
            if (str != null) {
                if (!ViewUtils.isActivityExcluded(activity)) {
                    str2 = str;
                }
                if (str2 != null) {
                    // The pause metric's getMicroTime value is the end time of the
                    // cross-platform trace.
                    handler.finishTrace(str2, activity, timeMetric.getMicroTime());
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        Throwable error = i_2.a(result);
        if (error != null) {
            LoggerUtils.logError(internalLogger, message, error);
        }
    }

    /**
     * Arguments differ in order from the native builder: the first slot gets timeStampMicro and
     * the next two both get microTime, which is the startTime from onScreenChanged; the screen
     * name fills both the name and the title slots.
     */
    private final UiTraceInitParams buildTrace(long timeStampMicro, long microTime, Activity activity, String screenName) {
        int batteryLevel = this.deviceStateProvider.getBatteryLevel(activity);
        Boolean isPowerSaveModeEnabled = this.deviceStateProvider.isPowerSaveModeEnabled((Context) activity);
        String screenOrientation = this.deviceStateProvider.getScreenOrientation(activity);
        // A null orientation throws here; every caller runs inside a handle* wrapper, which logs
        // it.
        Intrinsics.checkNotNullExpressionValue(screenOrientation, "deviceStateProvider.getScreenOrientation(activity)");
        return new UiTraceInitParams(timeStampMicro, microTime, microTime, batteryLevel, isPowerSaveModeEnabled, screenOrientation, screenName, screenName, false);
    }

    /**
     * Starts a trace keyed by the screen name but attributed to whatever activity the tracking
     * delegate reports as current. A null activity is logged and skipped, while an excluded
     * activity is skipped silently.
     */
    private final void startTracingCurrentScreen(String tagRetrieved, long startTime, long timeStampMicro) {
        Activity currentActivity = this.trackingDelegate.getCurrentActivity();
        if (currentActivity == null) {
            this.logger.log("Can not trace the current screen because Activity is null");
        }
        if (currentActivity != null) {
            if (ViewUtils.isActivityExcluded(currentActivity)) {
                currentActivity = null;
            }
            if (currentActivity != null) {
                this.repo.startTrace(tagRetrieved, buildTrace(timeStampMicro, startTime, currentActivity, tagRetrieved));
                UiTraceLogsKt.logStartedUiTrace(this.logger, tagRetrieved);
            }
        }
    }

    /**
     * Ends the trace for the name with end parameters from the activity's device state at endTime;
     * the ended entity is logged only when the repository returns one.
     */
    private final void finishTrace(String screenName, Activity activity, long endTime) {
        UiTraceEntity endTrace = this.repo.endTrace(screenName, UiTraceLogsKt.createUiTraceEndParams(activity, this.deviceStateProvider, endTime));
        if (endTrace != null) {
            UiTraceLogsKt.logEndedUiTrace(this.logger, screenName, endTrace);
        }
    }

    /**
     * A blank name (empty or only whitespace) is never traced; configuration is consulted only for
     * non-blank names.
     */
    private final boolean isScreenTraceable(String screenName) {
        return !StringsKt.isBlank(screenName) && this.configurationProvider.isEnabled();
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
            LoggerUtils.logError(internalLogger, "error while registering cp ui trace handler as SessionObserver", error);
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
            LoggerUtils.logError(internalLogger, "error while unregistering cp ui trace handler as SessionObserver", error);
        }
    }

    @Override
    public void onNewSessionStarted(Session runningSession, Session previousSession) {
        Intrinsics.checkNotNullParameter(runningSession, "runningSession");
        // Only the null check runs on the calling thread; clearing the session's traces is
        // deferred to the executor through a DispatchRunnable.
        this.executor.execute(new DispatchRunnable(4, this, runningSession));
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric) {
        // Lifecycle callbacks this handler does not act on are forwarded to
        // ActivityCallbacksDefaults, as are the other callbacks below that delegate there.
        ActivityCallbacksDefaults.onActivityPostCreated(this, activity, bundle, timeMetric);
    }

    @Override
    public void onActivityPaused(final Activity activity, final EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        // The activity and the pause metric are captured now and processed later, so the end time
        // is the pause moment rather than the moment the task runs.
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                CrossPlatformUiTraceHandler.notifyActivityPaused(CrossPlatformUiTraceHandler.this, activity, timeMetric);
            }
        });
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

    public CrossPlatformUiTraceHandler(InstabugInternalTrackingDelegate internalTrackingDelegate, Executor executor, ApmConfigurations configurationProvider, UiTraceRepository repo, InternalLogger logger, DeviceStateProvider deviceStateProvider) {
        Intrinsics.checkNotNullParameter(internalTrackingDelegate, "internalTrackingDelegate");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(deviceStateProvider, "deviceStateProvider");
        this.trackingDelegate = internalTrackingDelegate;
        this.executor = executor;
        this.configurationProvider = configurationProvider;
        this.repo = repo;
        this.logger = logger;
        this.deviceStateProvider = deviceStateProvider;
        // An empty name marks that no screen has been traced yet, which handleScreenChanged checks
        // with isBlank.
        this.currentScreenName = "";
    }

    @Override
    public final void onActivityStarted(Activity activity, EventTimeMetricCapture eventTimeMetricCapture) {
        ActivityCallbacksDefaults.onActivityStarted(this, activity, eventTimeMetricCapture);
    }

    @Override
    public final void onActivityResumed(Activity activity, EventTimeMetricCapture eventTimeMetricCapture, long startTime) {
        ActivityCallbacksDefaults.onActivityResumed(this, activity, eventTimeMetricCapture, startTime);
    }

    @Override
    public final void onActivityFocusChanged(Activity activity, boolean z) {
        ActivityCallbacksDefaults.onActivityFocusChanged(this, activity, z);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle, EventTimeMetricCapture eventTimeMetricCapture, long startTime) {
        ActivityCallbacksDefaults.onActivityCreated(this, activity, bundle, eventTimeMetricCapture, startTime);
    }

    @Override
    public final void onActivityPreStarted(Activity activity, EventTimeMetricCapture eventTimeMetricCapture) {
        ActivityCallbacksDefaults.onActivityPreStarted(this, activity, eventTimeMetricCapture);
    }

    @Override
    public final void onActivityPostStarted(Activity activity, EventTimeMetricCapture eventTimeMetricCapture) {
        ActivityCallbacksDefaults.onActivityPostStarted(this, activity, eventTimeMetricCapture);
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstance, EventTimeMetricCapture timeMetric, long startTime) {
        ActivityCallbacksDefaults.onActivityPreCreated(this, activity, savedInstance, timeMetric, startTime);
    }

    /**
     * Cross-platform entry point: tagRetrieved is the screen name, and null is ignored downstream;
     * startTime is the micro time and timeStampMicro the timestamp used for the new trace, and all
     * work runs on the executor.
     */
    public void onScreenChanged(final String tagRetrieved, final long startTime, final long timeStampMicro) {
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                CrossPlatformUiTraceHandler.notifyScreenChanged(tagRetrieved, CrossPlatformUiTraceHandler.this, startTime, timeStampMicro);
            }
        });
    }

    /**
     * The previous trace ends at the same startTime at which the new one begins; for example,
     * moving from screen A to screen B at 5000 ends A at 5000 and starts B at 5000.
     */
    private final void switchTrace(String screenName, long startTime, long timeStampMicro) {
        stopTracingCurrentScreen(startTime);
        startTracingCurrentScreen(screenName, startTime, timeStampMicro);
    }

    /**
     * currentScreenName still holds the previous screen here, because handleScreenChanged updates
     * it afterwards. With a null or excluded current activity, that previous trace is left open.
     */
    private final void stopTracingCurrentScreen(long endTime) {
        Activity currentActivity = this.trackingDelegate.getCurrentActivity();
        if (currentActivity == null) {
            this.logger.log("Can not stop tracing the current screen because Activity is null");
        }
        if (currentActivity != null) {
            if (ViewUtils.isActivityExcluded(currentActivity)) {
                currentActivity = null;
            }
            if (currentActivity != null) {
                finishTrace(this.currentScreenName, currentActivity, endTime);
            }
        }
    }

    /**
     * Null or untraceable names leave currentScreenName and every trace untouched. A traceable
     * name becomes current even when its start was skipped because the current activity was null
     * or excluded.
     */
    private static final void handleScreenChanged(String str, CrossPlatformUiTraceHandler handler, long startTime, long timeStampMicro) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        String message = "Error while handling cp screen changed while starting ui trace for " + str;
        InternalLogger internalLogger = handler.logger;
        Object result;
        try {
            if (str != null) {
                if (!handler.isScreenTraceable(str)) {
                    str = null;
                }
                if (str != null) {
                    // The first traced screen only starts a trace; later ones end the previous trace first
                    if (StringsKt.isBlank(handler.currentScreenName)) {
                        handler.startTracingCurrentScreen(str, startTime, timeStampMicro);
                    } else {
                        handler.switchTrace(str, startTime, timeStampMicro);
                    }
                    // Assigned after the start or switch so stopTracingCurrentScreen sees the old
                    // name; if the start or switch throws, this assignment is skipped and the old
                    // name stays current.
                    handler.currentScreenName = str;
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        Throwable error = i_2.a(result);
        if (error != null) {
            LoggerUtils.logError(internalLogger, message, error);
        }
    }

    // Static entry points run by the tasks handed to the executor
    public static void notifyScreenChanged(String str, CrossPlatformUiTraceHandler crossPlatformUiTraceHandler, long startTime, long timeStampMicro) {
        handleScreenChanged(str, crossPlatformUiTraceHandler, startTime, timeStampMicro);
    }

    public static void notifyActivityPaused(CrossPlatformUiTraceHandler crossPlatformUiTraceHandler, Activity activity, EventTimeMetricCapture eventTimeMetricCapture) {
        handleActivityPaused(crossPlatformUiTraceHandler, activity, eventTimeMetricCapture);
    }

    public static void notifyNewSession(CrossPlatformUiTraceHandler crossPlatformUiTraceHandler, Session session) {
        handleNewSessionStarted(crossPlatformUiTraceHandler, session);
    }
}
