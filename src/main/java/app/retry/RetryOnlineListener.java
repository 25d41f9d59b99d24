/*
 * Connectivity listener that restarts its RetryRequest when the network comes back.
 */
package app.retry;

import app.aldarel.ConnectivityListener;

public final class RetryOnlineListener implements ConnectivityListener {
    public final RetryRequest retryRequest;

    public RetryOnlineListener(RetryRequest retryRequest) {
        this.retryRequest = retryRequest;
    }

    @Override
    public void onOffline() {
    }

    @Override
    public void onOnline() {

        // force is true, so the request is sent even if ConnectivityMonitor's last state is not
        // yet TRUE.
        retryRequest.retry(true);
    }
}
