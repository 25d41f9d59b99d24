/*
 * Receives web vital measurements for one session and turns each into a WebViewVitalEvent saved
 * through the repository. Each callback builds an event, and enqueueEvent hands the event,
 * together with the recorder, to the executor inside a DispatchRunnable. The actual write is done
 * by the static storeEvent path, reached through runStoreEvent, under this recorder's sessionId.
 * The repository call therefore runs on whatever thread the executor uses, not inside the
 * callback.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.appflow.DispatchRunnable;
import com.instabug.apm.webview.vital.WebViewVitalListener;
import com.instabug.apm.webview.webview_trace.model.event.WebViewVitalEvent;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewVitalsRecorder implements WebViewVitalListener {

    /**
     * Every event this recorder stores is filed under this id, so one recorder serves exactly one
     * session.
     */
    private final long sessionId;
    private final WebViewTraceRepository repository;
    private final Executor executor;

    public WebViewVitalsRecorder(long sessionId,
                                 WebViewTraceRepository repository,
                                 Executor executor) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(executor, "executor");

        this.sessionId = sessionId;
        this.repository = repository;
        this.executor = executor;
    }

    @Override
    public void onLCP(double metricMillis) {
        // Converts milliseconds to microseconds to match the _mus key; for example, 2.5 ms becomes
        // 2500.0.
        enqueueEvent(new WebViewVitalEvent(
                "lcp_mus",
                metricMillis * 1000,
                null, 0, 12, null));
    }

    @Override
    public void onFid(double metricMillis) {
        enqueueEvent(new WebViewVitalEvent(
                "fid_mus",
                metricMillis * 1000,
                null, 0, 12, null));
    }

    @Override
    public void onCls(double metric) {
        // CLS has no time unit, so the value is stored unscaled, unlike LCP and FID.
        enqueueEvent(new WebViewVitalEvent(
                "cls",
                metric,
                null, 0, 12, null));
    }

    private void enqueueEvent(final WebViewVitalEvent event) {
        executor.execute(new DispatchRunnable(8,this,event));
    }

    /**
     * Performs the save and takes the recorder explicitly so it can be called statically; a null
     * recorder or event makes the checks throw before the repository is touched.
     */
    private static final void storeEvent(
            WebViewVitalsRecorder this$0,
            WebViewVitalEvent $event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($event, "$event");
        this$0.repository.saveVitalEvent(this$0.sessionId, $event);
    }

    // Entry point used by the queued task.
    public static void runStoreEvent(WebViewVitalsRecorder recorder, WebViewVitalEvent event) {
        storeEvent(recorder, event);
    }
}
