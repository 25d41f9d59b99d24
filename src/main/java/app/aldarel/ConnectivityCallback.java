/*
 * Records each reported connectivity change in ConnectivityMonitor and schedules the next check: 5
 * seconds after going offline, 30 seconds after coming back online.
 */
package app.aldarel;

public final class ConnectivityCallback implements ConnectivityListener {
    @Override
    public final void onOffline() {
        ConnectivityMonitor.setOnline(false);
        ConnectivityMonitor.scheduleRetry(ConnectivityMonitor.offlineRetryDelay);
    }

    @Override
    public final void onOnline() {
        ConnectivityMonitor.setOnline(true);
        ConnectivityMonitor.scheduleRetry(ConnectivityMonitor.onlineRecheckDelay);
    }
}
