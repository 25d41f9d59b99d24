// Stand-in for the Instabug APM SDK's custom UI-trace handler (com.instabug.library:instabug-apm), which no registry
// here serves. A started trace is kept in memory: its name, screen and start time.
package com.instabug.apm.handler.uitrace.customuitraces;

import android.app.Activity;
import android.os.Looper;

public class CustomUiTraceHandler {
    private volatile String traceName;
    private volatile String screenName;
    private volatile long startedAtMillis;

    public static void startTrace(CustomUiTraceHandler handler, String name, Activity activity, Looper looper) {
        handler.traceName = name;
        handler.screenName = activity != null ? activity.getClass().getSimpleName() : null;
        handler.startedAtMillis = System.currentTimeMillis();
    }

    public String getTraceName() {
        return traceName;
    }

    public String getScreenName() {
        return screenName;
    }

    public long getStartedAtMillis() {
        return startedAtMillis;
    }
}
