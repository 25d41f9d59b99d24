// Stand-in for the Instabug SDK's per-feature session-data contract (com.instabug.library:instabug-core), which no
// registry here serves: a feature's data for the given sessions, keyed by session id, and dropping it.
package com.instabug.library.sessionV3.providers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public interface FeatureSessionDataController {
    Map collectSessionsData(List sessionsIds) throws InterruptedException, ExecutionException;

    void dropSessionData(List sessionsIds);
}
