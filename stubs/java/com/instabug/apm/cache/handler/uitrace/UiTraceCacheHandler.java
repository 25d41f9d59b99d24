// Stand-in for the Instabug APM SDK's UI-trace cache (com.instabug.library:instabug-apm), which no registry here
// serves. Screen-loading traces are kept in memory under their UI trace's id.
package com.instabug.apm.cache.handler.uitrace;

import com.instabug.apm.cache.model.ScreenLoadingTrace;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UiTraceCacheHandler {
    private final Map<Long, ScreenLoadingTrace> screenLoadingTraces = new ConcurrentHashMap<>();

    public void cacheScreenLoadingTrace(ScreenLoadingTrace trace, long uiTraceId) {
        screenLoadingTraces.put(uiTraceId, trace);
    }

    public ScreenLoadingTrace getScreenLoadingTrace(long uiTraceId) {
        return screenLoadingTraces.get(uiTraceId);
    }
}
