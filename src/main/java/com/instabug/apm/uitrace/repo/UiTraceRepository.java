package com.instabug.apm.uitrace.repo;

import com.instabug.apm.cache.model.UiTraceEntity;
import com.instabug.apm.uitrace.model.UiTraceEndParams;
import com.instabug.apm.uitrace.model.UiTraceInitParams;

/**
 * Where the UI trace handlers keep their traces: one running trace per screen name, ended into
 * an entity, and cleared per session.
 */
public interface UiTraceRepository {
    void startTrace(String screenName, UiTraceInitParams params);

    /** The ended trace, or null when no trace runs for the screen. */
    UiTraceEntity endTrace(String screenName, UiTraceEndParams params);

    void clearSessionTraces(String sessionId);

    /** Notes when the screen's activity began to be created (before onCreate). */
    void markActivityPreCreated(String screenName, long timeMicros);

    /** Notes when the screen's activity was created (onCreate). */
    void markActivityCreated(String screenName, long timeMicros);
}
