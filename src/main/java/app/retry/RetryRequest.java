/*
 * Holds one API call that is retried across connectivity loss. retry either sends a fresh clone of
 * the call or, when offline and not forced, reports Offline to the callback and registers
 * onlineListener with ConnectivityMonitor, whose onOnline calls retry(true). cancelRequest undoes
 * this: it cancels the call in flight, unregisters and drops the listener, and can also remove the
 * request from the shared RetryRequests list.
 */
package app.retry;

import java.util.ArrayList;

import app.api.ApiCall;
import app.aldarel.ConnectivityMonitor;
import app.callback.DispatchingCallback;
import app.logging.AppLogger;
import app.offline.dispatch.RetrialStrategy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RetryRequest {

    public String tag;
    public String requestId;
    public ApiCall activeCall;
    public ApiCall call;
    public Function1 callback;
    public RetrialStrategy resourceInstance;
    public int retryCount;
    public RetryOnlineListener onlineListener;
    public int attempts;

    public final void cancelRequest(boolean removeFromRetryList) {
        try {
            ApiCall activeCall = RetryRequest.this.activeCall;
            if (activeCall != null) {
                activeCall.cancel();
            }
        } catch (Exception unused) {
        }
        ArrayList arrayList = ConnectivityMonitor.listeners;
        RetryOnlineListener retryOnlineListener = onlineListener;
        if (retryOnlineListener != null) {
            ConnectivityMonitor.listeners.remove(retryOnlineListener);
        }
        onlineListener = null;
        // RetryRequests passes false when it calls this method, since it is already removing the
        // entry through its iterator.
        if (removeFromRetryList) {
            RetryRequests.removeRetryRequests(null, requestId, 2);
        }
    }


    public final void retry(boolean force) {
        // While offline and not forced, report Offline and wait for connectivity
        if (!Intrinsics.areEqual(ConnectivityMonitor.lastOnlineState, Boolean.TRUE) && !force) {
            Offline proto = new Offline();
            callback.invoke(proto);
            AppLogger.logger.log("RetryApi will hold on request until we are online again");
            // Removing the listener before adding it keeps it registered at most once across
            // repeated offline retries.
            if (onlineListener != null) {
                ConnectivityMonitor.listeners.remove(onlineListener);
            }
            ConnectivityMonitor.addListener(onlineListener);
        } else {
            AppLogger.logger.log("RetryApi will request: " + call.request().url());
            // Each attempt clones the stored call, so call itself stays unsent and can be cloned
            // again on the next retry.
            activeCall = (ApiCall) call.clone();
            activeCall.enqueue(new DispatchingCallback(RetryRequest.this, 22));
        }
    }
}
