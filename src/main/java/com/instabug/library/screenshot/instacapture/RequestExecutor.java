/*
 * Dispatches capture requests by posting each start call to the ordered IO queue named
 * "screenshot", so requests run one at a time, in submission order, off the caller's thread.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.util.threading.PoolProvider;

public final class RequestExecutor implements RequestDispatcher {
    public static final RequestExecutor instance = new RequestExecutor();

    private RequestExecutor() {
    }

    private static final void startRequest(CaptureRequest captureRequest) {
        captureRequest.start();
    }

    /**
     * Calls start synchronously on the current thread; the queue's worker reaches it through
     * executeRequest.
     */
    public static void startCapture(CaptureRequest captureRequest) {
        startRequest(captureRequest);
    }

    // Requests run one after another on the ordered IO queue
    @Override
    public void executeRequest(CaptureRequest captureRequest) {
        PoolProvider.postOrderedIOTask("screenshot", () -> startCapture(captureRequest));
    }
}
