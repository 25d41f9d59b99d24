package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.screenshot.analytics.AnalyticsEvent;
import com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus;
import com.instabug.library.sessionreplay.model.ReplayLog;

/**
 * What the session-replay monitor does: follows sessions, keeps their logs, errors and states,
 * and receives screenshot analytics events.
 */
public interface ReplayMonitor extends ScreenshotsAnalyticsEventBus.Subscriber<AnalyticsEvent> {
    void startSession(String sessionId);

    void endSession();

    void onAvailabilityChanged(boolean enabled);

    void clearMonitoringData();

    void disable();

    void saveLog(ReplayLog replayLog, int operationName);

    void reportError(Throwable throwable);

    void reportState(int state);

    void onConfigurationsChanged(SessionReplayFeatureFlags configurations);

    @Override
    void onNewEvent(AnalyticsEvent event);
}
