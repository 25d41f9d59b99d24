package ui.click;

import app.aldarel.ConnectivityMonitor;

/**
 * The connectivity monitor's delayed retries: both retry kinds (4: a network is up, 5: waiting
 * for any connectivity) probe the backend's reachability, whose answer sets the online state and
 * schedules the next check.
 */
public final class ClickTask implements Runnable {
    public final int kind;

    public ClickTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
            case 5:
                ConnectivityMonitor.checkGoogleConnectivity();
                break;
            default:
                break;
        }
    }
}
