/*
 * Holds a single process-wide session state and turns each state change into a core event.
 * setState stores the new state and posts a started event for any active state or a finished event
 * for the inactive singleton; other states post nothing. getSession returns a session only while
 * the stored state is active, and null otherwise.
 */
package com.instabug.library.sessionV3.manager;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.SessionState;

import kotlin.jvm.internal.Intrinsics;

public final class V3SessionManager implements V3SessionStore {
    public static final V3SessionManager INSTANCE = new V3SessionManager();

    private static volatile SessionState currentState;

    private V3SessionManager() {
    }

    @Override
    public void setState(SessionState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Storing and posting happen under one lock, so two racing setState calls publish their
        // events in the same order their states were stored.
        synchronized (this) {
            currentState = state;
            handleState(state);
        }
    }

    @Override
    public Session getSession() {
        synchronized (this) {
            if (currentState instanceof SessionState.ActiveSessionState) {
                SessionState.ActiveSessionState session =
                        (SessionState.ActiveSessionState) currentState;
                return session.getSession();
            }
            return null;
        }
    }

    private void handleState(SessionState state) {
        if (state instanceof SessionState.ActiveSessionState) {
            postSessionStarted();
        } else if (Intrinsics.areEqual(state, SessionState.InactiveSessionState.INSTANCE)) {
            postSessionFinished();
        }
    }

    private void postSessionStarted() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted.INSTANCE);
    }

    private void postSessionFinished() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished.INSTANCE);
    }
}
