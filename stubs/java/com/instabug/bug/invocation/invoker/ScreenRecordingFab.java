// Stand-in for Instabug's screen-recording floating button (Instabug is not served): the app's
// merged click and activity handlers reach it under these names. No recording is ever started
// here, so there is no button to show or act on.
package com.instabug.bug.invocation.invoker;

import android.app.Activity;
import android.view.View;

public class ScreenRecordingFab {
    /** The button's click on an activity. */
    public static void C(ScreenRecordingFab fab, Activity activity, View view) {
    }

    /** The button's hook when an activity comes to the front. */
    public static void handleActivity(ScreenRecordingFab fab, Activity activity) {
    }
}
