// Stand-in for the Instabug APM SDK's app-flow handler contract (com.instabug.library:instabug-apm), which no registry
// here serves: of the given session ids, the ones whose app flows are ready to be sent, and a session's app flows.
package com.instabug.apm.appflow.handler;

import java.util.List;

public interface AppFlowHandler {
    List<String> getReadySessionIds(List<String> sessionIds);

    List<com.instabug.apm.appflow.model.AppFlowModel> getAppFlows(String sessionId);
}
