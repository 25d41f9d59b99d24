// Stand-in for Instabug's "capture an extra screenshot" helper (Instabug is not served): the
// app's merged handlers reach it under these names. No bug report is ever open here, so there is
// no capture button to add or act on.
package com.instabug.library.screenshot;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class ExtraScreenshotHelper {
    /** The capture button's click on an activity. */
    public static void b(ExtraScreenshotHelper helper, Activity activity, View view) {
    }

    /** Adds the capture button to an activity's screen. */
    public static void addCaptureButton(ExtraScreenshotHelper helper, ViewGroup root, ImageButton button, Activity activity) {
    }

    /** The helper's hook for a fragment lifecycle event. */
    public static void c(ExtraScreenshotHelper helper, Object fragmentEvent) {
    }
}
