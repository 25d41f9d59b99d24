// Stand-in for the Instabug APM SDK's session listener contract (com.instabug.library:instabug-apm), which no
// registry here serves: told when a new session starts, with the previous one (or null).
package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

public interface SessionListener {
    void onNewSessionStarted(Session runningSession, Session previousSession);
}
