// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.bug.screenshot;

import android.app.Activity;

import capture.CaptureCallback;

/** Screenshot capture: hands the captured hierarchy to the callback. */
public class a_2 {
    public static void d(a_2 capturer, com.instabug.bug.screenshot.viewhierarchy.b_2 hierarchy, CaptureCallback callback) {
        callback.onCaptured(hierarchy);
    }

    /** Captures the activity's window: Instabug's capturer is not running here, so it fails. */
    public static void b(com.instabug.bug.screenshot.viewhierarchy.b_2 hierarchy, Activity activity, CaptureCallback callback) {
        callback.onCaptureFailed(new IllegalStateException("screen capture is not available"));
    }

    /** Capturing the listed views needs Instabug's capturer, which is not here: the hierarchy goes back as it is. */
    public static void c(a_2 capturer, java.util.ArrayList<?> views, com.instabug.bug.screenshot.viewhierarchy.b_2 hierarchy,
            Activity activity, kotlin.jvm.functions.Function1<Object, kotlin.Unit> onDone) {
        onDone.invoke(hierarchy);
    }
}
