/*
 * Adds a compose-spans section to a session's JSON when the session's flow metadata reports at
 * least one compose span. The section holds the mapped span list plus optional dropped-span
 * counters, each written only when positive. The section is stored under a single key of the outer
 * session object.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.FlowCacheModel;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.library.map.Mapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ComposeSpansSessionJsonMapper implements SessionJsonMapper {

    private static final String COMPOSE_SPANS_KEY = "cps";
    private static final String SPAN_COUNT_LIMIT_KEY = "dcsl";
    private static final String SPAN_COUNT_RECORD_LIMIT_KEY = "dcrl";
    private static final String SPANS_LIST_KEY = "cl";

    private final Mapper<List<ComposeSpansCacheModel>, JSONArray> mapper;

    public ComposeSpansSessionJsonMapper(Mapper<List<ComposeSpansCacheModel>, JSONArray> mapper) {
        this.mapper = mapper;
    }

    @Override
    public void addComposeSpans(SessionCacheModel model, JSONObject sessionJsonObject) throws JSONException {
        FlowCacheModel flowCacheModel = model.getFlowCacheModel();
        // A missing flow model, or a count of zero or less, leaves sessionJsonObject untouched, so
        // no empty section is written.
        if (flowCacheModel == null || flowCacheModel.getComposeSpansCount() <= 0) {
            return;
        }

        JSONObject object = new JSONObject();
        List<ComposeSpansCacheModel> list = model.getComposeSpans();

        // The number of spans actually loaded is passed in (0 when the list is null), so the flow
        // model can derive the dropped count from it.
        int droppedCount = flowCacheModel.getDroppedComposeSpansCount(list != null ? list.size() : 0);
        if (droppedCount > 0) {
            object.put(SPAN_COUNT_LIMIT_KEY, droppedCount);
        }

        int requestDroppedCount = flowCacheModel.getComposeSpansRequestDroppedCount();
        if (requestDroppedCount > 0) {
            object.put(SPAN_COUNT_RECORD_LIMIT_KEY, requestDroppedCount);
        }

        JSONArray array = mapper.map(list);
        // If the mapper yields null the list key is omitted, yet the section object is still added
        // below, possibly with no keys at all.
        if (array != null) {
            object.put(SPANS_LIST_KEY, array);
        }

        sessionJsonObject.put(COMPOSE_SPANS_KEY, object);
    }
}
