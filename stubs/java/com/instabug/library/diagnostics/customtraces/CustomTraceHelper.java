// Stand-in for Instabug's custom trace helper (the SDK is not served): keeps the traces it records.
package com.instabug.library.diagnostics.customtraces;

import java.util.ArrayList;
import java.util.List;

/** Records custom traces: name, where it was started and when. */
public class CustomTraceHelper {
    public final List<Object[]> traces = new ArrayList<>();

    public static Object recordTrace(CustomTraceHelper helper, StackTraceElement[] stack, String name, long startTime) {
        Object[] trace = new Object[]{name, stack, startTime};
        synchronized (helper.traces) {
            helper.traces.add(trace);
        }
        return trace;
    }
}
