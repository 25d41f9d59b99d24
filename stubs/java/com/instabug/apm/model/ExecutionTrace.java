// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.apm.model;

import java.util.HashMap;
import java.util.Map;

/** A named execution trace and its attributes. */
public class ExecutionTrace {
    public final Map<String, String> attributes = new HashMap<>();

    /** Sets an attribute; a null value removes it. */
    public static void c(ExecutionTrace trace, String key, String value) {
        synchronized (trace.attributes) {
            if (value == null) {
                trace.attributes.remove(key);
            } else {
                trace.attributes.put(key, value);
            }
        }
    }
}
