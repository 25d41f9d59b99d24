/*
 * Saves compose spans for a session and keeps the session's span counters in step with the table.
 * Each save inserts one row and increments the session total. It then cuts the session back to the
 * request limit and trims the whole table to the store limit. Finally it records how many rows the
 * per-session cut removed.
 */
package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.cache.handler.session.SessionCacheHandler;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfiguration;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.logger.internal.InternalLogger;

import java.util.Collections;
import java.util.List;

public final class ComposeSpansSaveHandler implements ComposeSpansHandler {
    private final ComposeSpansCacheHandler composeSpansCacheHandler;
    private final SessionCacheHandler metaDataCacheHandler;
    private final ComposeSpansConfiguration configurations;
    private final InternalLogger logger;

    public ComposeSpansSaveHandler(
            ComposeSpansCacheHandler composeSpansCacheHandler,
            SessionCacheHandler metaDataCacheHandler,
            ComposeSpansConfiguration configurations,
            InternalLogger logger) {
        this.composeSpansCacheHandler = composeSpansCacheHandler;
        this.metaDataCacheHandler = metaDataCacheHandler;
        this.configurations = configurations;
        this.logger = logger;
    }

    @Override
    public List<ComposeSpansCacheModel> getSpans(String sessionId) {
        List<ComposeSpansCacheModel> spans = composeSpansCacheHandler.getSpansBySession(sessionId);
        // Null from the cache handler, which it returns on database errors, becomes an empty list
        // so callers do not receive null.
        return spans == null ? Collections.<ComposeSpansCacheModel>emptyList() : spans;
    }

    @Override
    public void clear() {
        composeSpansCacheHandler.deleteAll();
        // The counters are reset along with the rows they count, so totals do not describe deleted
        // spans.
        metaDataCacheHandler.resetComposeSpansCounts();
    }

    @Override
    public void saveSpans(ComposeSpansCacheModel model, String sessionId) {
        if (sessionId == null) {
            logger.logWarning("No sessions found, skipping saving compose spans");
            return;
        }

        if (!configurations.getEnabled()) {
            return;
        }
        long rowId = composeSpansCacheHandler.insertSpan(model, sessionId);
        // A value of -1 means the insert failed, so no counter is touched for a span that was not
        // stored.
        if (rowId == -1L) {
            return;
        }

        metaDataCacheHandler.addToComposeSpansTotalCount(sessionId, 1);

        int maxSpan = configurations.getRequestLimit();
        // With a request limit of 200 and the session already holding 200 spans, this insert makes
        // 201. One row is then deleted, compact is 1, and 1 is passed to
        // updateComposeSpansDroppedCount.
        int compact = composeSpansCacheHandler.deleteSessionSpans(sessionId, maxSpan);
        // Rows removed by this global trim are not included in compact, so they are not reflected
        // in the session's dropped count.
        composeSpansCacheHandler.trimSpans(configurations.getStoreLimit());
        if (compact > 0) {
            metaDataCacheHandler.updateComposeSpansDroppedCount(sessionId, compact);
            logger.logInfo("Composable spans dropped count: " + compact);
        }
    }
}
