// Stand-in for Instabug's bug reporting (com.instabug.library:instabug-bug), which no registry here serves.
// Only the members the app's files call. No reporting screen exists here: show() keeps the request in
// memory and the dismiss callback stays registered; nothing is sent beyond the process.
package com.instabug.bug;

import com.instabug.library.OnSdkDismissCallback;

public final class BugReporting {
    private static volatile int[] reportTypes = new int[0];
    private static volatile OnSdkDismissCallback onDismissCallback;
    private static volatile int lastShownType = -1;

    private BugReporting() {
    }

    public static void setReportTypes(int... types) {
        reportTypes = types.clone();
    }

    public static void setOnDismissCallback(OnSdkDismissCallback callback) {
        onDismissCallback = callback;
    }

    public static void show(int reportType, int... options) {
        lastShownType = reportType;
    }
}
