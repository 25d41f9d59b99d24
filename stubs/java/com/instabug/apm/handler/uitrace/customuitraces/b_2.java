// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.apm.handler.uitrace.customuitraces;

import android.app.Activity;
import android.os.Looper;

/** Custom UI traces: the activity and looper of the trace being started. */
public class b_2 {
    public Activity activity;
    public Looper looper;

    public static void d(b_2 handler, Activity activity, Looper looper) {
        handler.activity = activity;
        handler.looper = looper;
    }
}
