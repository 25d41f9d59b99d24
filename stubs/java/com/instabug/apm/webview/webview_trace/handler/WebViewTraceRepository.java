// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: web view vitals kept in memory per session.
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.event.WebViewVitalEvent;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebViewTraceRepository {
    private final Map<Long, List<WebViewVitalEvent>> vitals = new ConcurrentHashMap<>();

    public void saveVitalEvent(long sessionId, WebViewVitalEvent event) {
        vitals.computeIfAbsent(sessionId, id -> new CopyOnWriteArrayList<>()).add(event);
    }

    public List<WebViewVitalEvent> getVitalEvents(long sessionId) {
        List<WebViewVitalEvent> events = vitals.get(sessionId);
        return events == null ? java.util.Collections.emptyList() : events;
    }
}
