// Stand-in for Instabug APM's compose-spans handler contract (com.instabug.library:instabug-apm, not served here):
// the members that ComposeSpansSaveHandler implements.
package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;

import java.util.List;

public interface ComposeSpansHandler {
    List<ComposeSpansCacheModel> getSpans(String sessionId);

    void clear();

    void saveSpans(ComposeSpansCacheModel model, String sessionId);
}
