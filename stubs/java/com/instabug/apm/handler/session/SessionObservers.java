// Stand-in for the Instabug APM SDK's session observers registry (com.instabug.library:instabug-apm), which no
// registry here serves: keeps the listeners and tells each of them about a new session.
package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionObservers {
    private static final List<SessionListener> LISTENERS = new CopyOnWriteArrayList<>();

    private SessionObservers() {
    }

    public static void register(SessionListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregister(SessionListener listener) {
        LISTENERS.remove(listener);
    }

    public static void notifyNewSession(Session runningSession, Session previousSession) {
        for (SessionListener listener : LISTENERS) {
            listener.onNewSessionStarted(runningSession, previousSession);
        }
    }
}
