/*
 * Finds which sessions in a map of session ids to readiness items already have app flow data
 * ready, and marks those items ready. The lookup runs as a task on the given executor while the
 * caller blocks on its result, so item marking and the isReady flag are updated before
 * checkReadiness returns. Any exception from submitting or running the task becomes a failure
 * result, and the throwable taken from the result is sent to the error reporter instead of
 * propagating.
 */
package com.instabug.apm.appflow;

import androidx.annotation.NonNull;

import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.common.concurrent.ErrorReporter;
import com.instabug.apm.v3_session_data_readiness.ReadinessItem;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadiness;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class AppFlowReadinessChecker implements SessionDataReadiness {

    @Override
    public boolean isReadyState() {
        return isReady;
    }

    @NonNull
    private final ExecutorService executorService;

    @NonNull
    private final AppFlowHandler handler;

    /**
     * Becomes true once any call finds at least one ready session; nothing here sets it back to
     * false.
     */
    private boolean isReady;

    public AppFlowReadinessChecker(@NonNull final ExecutorService executorService,
                                   @NonNull final AppFlowHandler handler) {
        this.executorService = executorService;
        this.handler = handler;
    }

    @Override
    public void checkReadiness(@NonNull final Map<String, ReadinessItem> readiness) {
        Object result;
        try {
            result = executorService.submit(() -> {
                List<String> readySessionIds = handler.getReadySessionIds(CollectionsKt.toList(readiness.keySet()));
                if (readySessionIds == null) {
                    // A null list ends the task without marking items or changing isReady.
                    return null;
                }
                if (!readySessionIds.isEmpty()) {
                    isReady = true;
                }
                for (String id : readySessionIds) {
                    final ReadinessItem item = readiness.get(id);
                    if (item != null) {
                        item.markReady();
                    }
                }
                return Unit.INSTANCE;
            }).get();
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        Throwable throwable = sw.i_2.a(result);
        if (throwable != null) {
            ErrorReporter.report(throwable);
        }
    }
}
