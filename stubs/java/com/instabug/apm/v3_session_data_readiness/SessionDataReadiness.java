// Stand-in for the Instabug APM SDK's session-data readiness contract (com.instabug.library:instabug-apm), which no
// registry here serves: marks which sessions' data is ready, and tells whether any was.
package com.instabug.apm.v3_session_data_readiness;

import java.util.Map;

public interface SessionDataReadiness {
    boolean isReadyState();

    void checkReadiness(Map<String, ReadinessItem> readiness);
}
