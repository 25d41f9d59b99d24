/*
 * Runnable that performs one of three SessionReplayMonitor actions, chosen by an integer code
 * fixed at construction.
 */
package com.instabug.library.sessionreplay.monitoring;

public final class ReplayActionTask implements Runnable {
    public final int action;
    public final SessionReplayMonitor monitor;

    public ReplayActionTask(SessionReplayMonitor sessionReplayMonitor, int i) {
        this.action = i;
        this.monitor = sessionReplayMonitor;
    }

    @Override
    public final void run() {
        int i = this.action;
        SessionReplayMonitor sessionReplayMonitor = this.monitor;
        // Code 0 ends the session and 1 clears monitoring data; any other value, such as 2 or -1,
        // disables the monitor.
        switch (i) {
            case 0:
                sessionReplayMonitor.endSession();
                return;
            case 1:
                sessionReplayMonitor.clearMonitoringData();
                return;
            default:
                sessionReplayMonitor.disable();
                return;
        }
    }
}
