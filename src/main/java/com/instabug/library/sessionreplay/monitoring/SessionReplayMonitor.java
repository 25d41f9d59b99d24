package com.instabug.library.sessionreplay.monitoring;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.internal.filestore.DirectoryDeleter;
import com.instabug.library.internal.filestore.DirectoryOperation;
import com.instabug.library.internal.filestore.OperationScopeBuilder;
import com.instabug.library.internal.filestore.SpanDirectoryFactory;
import com.instabug.library.internal.filestore.SpanOperation;
import com.instabug.library.logscollection.GarbageCollector;
import com.instabug.library.screenshot.analytics.AnalyticsEvent;
import com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus;
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations;
import com.instabug.library.sessionreplay.model.ReplayLog;
import com.instabug.library.util.extenstions.SessionReplayLogger;
import com.instabug.library.util.threading.OrderedExecutorService;

/**
 * A thread-safe monitor for session replay.
 * All its operations run on {@link #executor}, which is typed as an {@link OrderedExecutorService},
 * and the logging work is delegated to {@link SessionReplayLoggingMonitor}.
 */
public final class SessionReplayMonitor implements ReplayMonitor {

    private static final String TAG = "sr-monitor-exec";
    private static final String LOG_TAG = "IBG-SR";

    @NonNull
    private final OrderedExecutorService executor;
    @NonNull
    private final SessionReplayLoggingMonitor loggingMonitor;
    // Null until resolved by the directory factory
    @Nullable
    private MonitoringDirectory monitoringDirectory;
    @NonNull
    private final MonitoringDataStore dataStore;
    @NonNull
    private final SpanDirectoryFactory directoryFactory;
    @NonNull
    private final ScreenshotsAnalyticsEventBus analyticsEventBus;
    // Null while no session is running
    @Nullable
    private String currentSessionId;
    private boolean monitoringEnabled;
    @Nullable
    private IBGDisposable eventSubscription;

    /**
     * @param executor                   an ordered executor that all
     *                                   the monitor methods are being wrapped under. See {@link #executor}.
     * @param loggingMonitor             the logs monitor that the logging calls are delegated to.
     * @param dataStore                  the store that saves the session data collected by
     *                                   this monitor.
     * @param directoryFactory           a factory for resolving the {@link MonitoringDirectory},
     *                                   defined by the span (session) ID that is set before resolving it.
     * @param analyticsEventBus          by being subscribed to it, the monitor gets the events it needs
     *                                   via {@link #onNewEvent}
     * @param configurationsProvider     provides the initial availability of the monitoring.
     * @param garbageCollector           garbage collector from the logs collection module.
     */
    public SessionReplayMonitor(
            @NonNull OrderedExecutorService executor,
            @NonNull SessionReplayLoggingMonitor loggingMonitor,
            @NonNull MonitoringDataStore dataStore,
            @NonNull SpanDirectoryFactory directoryFactory,
            @NonNull ScreenshotsAnalyticsEventBus analyticsEventBus,
            @NonNull SessionReplayConfigurations configurationsProvider,
            @NonNull GarbageCollector garbageCollector
    ) {
        this.executor = executor;
        this.loggingMonitor = loggingMonitor;
        this.dataStore = dataStore;
        this.directoryFactory = directoryFactory;
        this.analyticsEventBus = analyticsEventBus;
        // Availability is read once here; later changes arrive only through onAvailabilityChanged.
        this.monitoringEnabled = configurationsProvider.isEnabled();

        // Submitted under the same TAG as every other method, before any call can be made on the
        // new instance, so directory setup and garbage collection are queued ahead of any session
        // work.
        executor.execute(TAG, () -> {
            MonitoringDirectory directory = (MonitoringDirectory) directoryFactory.invoke();
            // A null factory result leaves the data store without a directory and
            // monitoringDirectory null. The garbage collector still runs.
            if (directory != null) {
                this.monitoringDirectory = directory;
                dataStore.setDirectory(directory);
            }

            SessionReplayLogger.log("[Monitoring] Invoking garbage collector", LOG_TAG);
            garbageCollector.invoke();
        });
    }

    @Override
    public void startSession(final @NonNull String sessionId) {
        executor.execute(TAG, () -> {
            // Stored even while monitoring is disabled, so a later onAvailabilityChanged(true) can
            // start monitoring for this running session.
            currentSessionId = sessionId;

            SessionReplayLogger.log("[Monitoring] New session " + sessionId + " started", LOG_TAG);

            if (monitoringEnabled) {
                startMonitoring(sessionId);
            }
        });
    }

    @Override
    public void endSession() {
        executor.execute(TAG, () -> {
            SessionReplayLogger.log("[Monitoring] Session ended", LOG_TAG);

            currentSessionId = null;

            if (monitoringEnabled) {
                // With the span cleared, the resolved directory has no span and its
                // getSessionDirectory returns null. The event subscription is kept, and the next
                // startMonitoring reuses it.
                directoryFactory.setCurrentSpanId(null);
                monitoringDirectory = (MonitoringDirectory) directoryFactory.invoke();
                dataStore.endSession();
                loggingMonitor.shutdown();
            }
        });
    }

    @Override
    public void onAvailabilityChanged(boolean enabled) {
        executor.execute(TAG, () -> {
            SessionReplayLogger.log(tw.m_2.D("\n            [Monitoring] Handling configurations:\n            Current availability: " + monitoringEnabled + "\n            New availability: " + enabled + "\n        "), LOG_TAG);

            // In case of no change return
            if (enabled == monitoringEnabled) {
                return;
            }

            // Otherwise update the current flag value
            monitoringEnabled = enabled;

            // If enabled, start the monitoring
            if (enabled) {
                String sessionId = this.currentSessionId;
                if (sessionId != null) {
                    // Starts only if there is an initialized session
                    startMonitoring(sessionId);
                }
            } else {
                // Otherwise shutdown the monitors and cleanup the data
                shutdownMonitoring();
            }
        });
    }

    @WorkerThread
    private void startMonitoring(final @NonNull String sessionId) {
        SessionReplayLogger.log("[Monitoring] Initializing monitoring components", LOG_TAG);

        // The span ID must be set before invoke(), because the factory copies currentSpanId into
        // the directory it creates. In the other order, the directory would belong to the previous
        // span or to none.
        directoryFactory.setCurrentSpanId(sessionId);
        monitoringDirectory = (MonitoringDirectory) directoryFactory.invoke();

        loggingMonitor.startSession(sessionId);

        // Subscribes only once. Repeated starts reuse the existing subscription, so onNewEvent is
        // not registered twice.
        IBGDisposable subscription = this.eventSubscription;
        eventSubscription = subscription == null
                ? analyticsEventBus.subscribe(this)
                : subscription;

        // A null directory means there is no context, root directory or converted directory. The
        // call then ends with an exception after the logging monitor has started but before the
        // data store session starts.
        MonitoringDirectory directory = monitoringDirectory;
        if (directory == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        new OperationScopeBuilder<>(
                new DirectoryOperation()
        ).onSpan(
                new SpanOperation()
        ).execute(directory);

        dataStore.startSession(sessionId);
    }

    @WorkerThread
    private void shutdownMonitoring() {
        // Any failure, including the checked exceptions from Future.get, is rethrown unchecked so
        // it can leave the executor lambda.
        try {
            SessionReplayLogger.log("[Monitoring] Shutting down monitoring components", LOG_TAG);

            loggingMonitor.shutdown();

            disposeSubscription();

            // Blocks the executor thread, so the directory below is deleted only after the store's
            // shutdown completes.
            dataStore.shutdown().get();

            // With no span, the resolved directory is the "sr-monitoring" directory itself.
            // Deleting it removes the data of every session, not only the current one.
            directoryFactory.setCurrentSpanId(null);
            monitoringDirectory = (MonitoringDirectory) directoryFactory.invoke();

            MonitoringDirectory directory = monitoringDirectory;
            if (directory != null) {
                new DirectoryDeleter().delete(directory);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler's
            // flow checks.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void clearMonitoringData() {
        executor.execute(TAG, () -> {
            SessionReplayLogger.log("[Monitoring] Cleansing monitoring data", LOG_TAG);

            dataStore.clearData();
        });
    }

    @Override
    public void disable() {
        executor.execute(TAG, () -> {
            SessionReplayLogger.log("[Monitoring] SR got disabled", LOG_TAG);

            // Clearing the session means a later onAvailabilityChanged(true) won't restart
            // monitoring until startSession is called. monitoringEnabled is left unchanged, and
            // shutdown runs even if monitoring was already off.
            currentSessionId = null;

            shutdownMonitoring();
        });
    }

    /**
     * Delegates the call down to {@link SessionReplayLoggingMonitor#saveLog}
     *
     * @param replayLog     the log that is being added to the monitor data
     */
    @Override
    public void saveLog(final @NonNull ReplayLog replayLog, final int operationName) {
        // Queued like every other call, so the logging monitor is only touched from the executor.
        executor.execute(TAG, () -> loggingMonitor.saveLog(replayLog, operationName));
    }

    /**
     * Delegates the call down to {@link SessionReplayLoggingMonitor#reportError}
     */
    @Override
    public void reportError(final Throwable throwable) {
        executor.execute(TAG, () -> loggingMonitor.reportError(throwable));
    }

    /**
     * Delegates the call down to {@link SessionReplayLoggingMonitor#reportState}
     */
    @Override
    public void reportState(final int state) {
        executor.execute(TAG, () -> loggingMonitor.reportState(state));
    }

    @Override
    public void onConfigurationsChanged(@NonNull SessionReplayFeatureFlags configurations) {
        executor.execute(TAG, () -> loggingMonitor.onConfigurationsChanged(configurations));
    }

    @Override
    public void onNewEvent(@NonNull AnalyticsEvent event) {
        executor.execute(TAG, () -> loggingMonitor.onNewEvent(event));
    }

    private void disposeSubscription() {
        IBGDisposable subscription = this.eventSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        this.eventSubscription = null;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so a checked throwable passes through without being
        // wrapped.
        throw (T) throwable;
    }
}
