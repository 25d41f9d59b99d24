// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.apm.lifecycle;

import android.app.Activity;

import com.instabug.apm.model.EventTimeMetricCapture;

/** APM's activity lifecycle monitor: the last activity that started and when. */
public class d_2 {
    public Activity lastStarted;
    public EventTimeMetricCapture startedAt;

    public static void h(d_2 monitor, Activity activity, EventTimeMetricCapture time) {
        monitor.lastStarted = activity;
        monitor.startedAt = time;
    }
}
