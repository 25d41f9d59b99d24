// Stand-in for Instabug APM's session-mapping contract (com.instabug.library:instabug-apm), which no registry here
// serves: the member that AppFlowSessionMapper implements.
package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.SessionCacheModel;

public interface SessionMapper {
    void attachAppFlows(String sessionId, SessionCacheModel sessionCacheModel);
}
