// Stand-in for Instabug APM's session-to-JSON contract (com.instabug.library:instabug-apm), which no registry here
// serves: the member that ComposeSpansSessionJsonMapper implements.
package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.SessionCacheModel;

import org.json.JSONException;
import org.json.JSONObject;

public interface SessionJsonMapper {
    void addComposeSpans(SessionCacheModel model, JSONObject sessionJsonObject) throws JSONException;
}
