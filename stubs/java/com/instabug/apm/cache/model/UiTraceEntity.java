// Stand-in for the Instabug APM SDK's UI-trace entity (com.instabug.library:instabug-apm), which no registry here
// serves: a cached UI trace of one session.
package com.instabug.apm.cache.model;

public class UiTraceEntity extends UiTraceCacheModel {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
