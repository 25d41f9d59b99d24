// Stand-in for the Instabug APM SDK's per-session readiness flag (com.instabug.library:instabug-apm), which no
// registry here serves: false until marked ready.
package com.instabug.apm.v3_session_data_readiness;

public class ReadinessItem {
    private volatile boolean ready;

    public void markReady() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
