// Stand-in for Instabug APM's compose-spans store contract (com.instabug.library:instabug-apm, not served here): the
// members that ComposeSpansDatabaseHandler implements and ComposeSpansSaveHandler calls.
package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;

import java.util.List;

public interface ComposeSpansCacheHandler {
    /** The new row's id, or -1 when nothing was stored. */
    long insertSpan(ComposeSpansCacheModel model, String sessionId);

    /** Keeps the session's newest maxSpans spans; gives how many were deleted. */
    int deleteSessionSpans(String sessionId, int maxSpans);

    void trimSpans(int maxSpans);

    List<ComposeSpansCacheModel> getSpansBySession(String sessionId);

    void deleteAll();
}
