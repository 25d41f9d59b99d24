// Stand-in for Instabug APM's session-counters store contract (com.instabug.library:instabug-apm), which no registry
// here serves: the compose-spans counters kept per session.
package com.instabug.apm.cache.handler.session;

public interface SessionCacheHandler {
    void resetComposeSpansCounts();

    void addToComposeSpansTotalCount(String sessionId, int count);

    void updateComposeSpansDroppedCount(String sessionId, int droppedCount);
}
