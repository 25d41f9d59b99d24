package com.instabug.library.sessionreplay.monitoring;

import android.util.Log;

import com.instabug.library.screenshot.analytics.AnalyticsEvent;
import com.instabug.library.sessionreplay.model.ReplayLog;

/**
 * The monitor's log of one session: while a session runs, each saved log, error, state,
 * configuration change and analytics event is written to the Android log under "IBG-SR".
 * Nothing is written before startSession or after shutdown.
 */
public class SessionReplayLoggingMonitor {
    private static final String TAG = "IBG-SR";

    private volatile String sessionId;

    public void startSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public void shutdown() {
        sessionId = null;
    }

    private boolean running() {
        return sessionId != null;
    }

    public void saveLog(ReplayLog replayLog, int operationName) {
        if (running()) {
            Log.v(TAG, "[Monitoring] " + sessionId + " log " + replayLog.getLogType() + " op " + operationName);
        }
    }

    public void reportError(Throwable throwable) {
        if (running()) {
            Log.w(TAG, "[Monitoring] " + sessionId + " error", throwable);
        }
    }

    public void reportState(int state) {
        if (running()) {
            Log.v(TAG, "[Monitoring] " + sessionId + " state " + state);
        }
    }

    public void onConfigurationsChanged(SessionReplayFeatureFlags configurations) {
        if (running()) {
            Log.v(TAG, "[Monitoring] " + sessionId + " configurations changed");
        }
    }

    public void onNewEvent(AnalyticsEvent event) {
        if (running()) {
            Log.v(TAG, "[Monitoring] " + sessionId + " event " + event.getClass().getSimpleName());
        }
    }
}
