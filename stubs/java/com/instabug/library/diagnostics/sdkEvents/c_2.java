// Stand-in for the Instabug SDK's SDK-events counter (com.instabug.library:instabug-core), which no registry here
// serves, under its shrunk name: b adds count to the event's tally, kept in memory.
package com.instabug.library.diagnostics.sdkEvents;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c_2 {
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    public static void b(String eventKey, int count, c_2 recorder, StackTraceElement[] callerStack) {
        recorder.counts.merge(eventKey, count, Integer::sum);
    }

    public int getCount(String eventKey) {
        Integer count = counts.get(eventKey);
        return count == null ? 0 : count;
    }
}
