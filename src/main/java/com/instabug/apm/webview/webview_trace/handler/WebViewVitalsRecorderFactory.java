/*
 * Builds one WebViewVitalsRecorder per session. Every recorder it makes shares this factory's
 * repository and executor and differs only in session id.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.library.factory.ParameterizedFactory;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewVitalsRecorderFactory
        implements ParameterizedFactory {

    private final WebViewTraceRepository repository;
    private final Executor executor;

    public WebViewVitalsRecorderFactory(WebViewTraceRepository repository,
                                        Executor executor) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.repository = repository;
        this.executor = executor;
    }

    public WebViewVitalsRecorder createVitalsRecorder(long sessionId) {
        return new WebViewVitalsRecorder(sessionId,repository,executor);
    }

    @Override
    public Object create(Object sessionId) {
        // Accepts the id as any Number and narrows it to a long, so an Integer 7 becomes session
        // 7L; an argument that is not a Number throws ClassCastException.
        return createVitalsRecorder(((Number)sessionId).longValue());
    }
}
