// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: the APM session now running.
package com.instabug.apm.lifecycle;

import com.instabug.library.model.common.Session;

public class LifecycleSessionHandler {
    private volatile Session currentSession;

    public static void handleSession(LifecycleSessionHandler handler, Session session) {
        handler.currentSession = session;
    }

    public Session getCurrentSession() {
        return currentSession;
    }
}
