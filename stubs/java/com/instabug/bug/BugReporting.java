// Stand-in for Instabug's bug reporting (com.instabug.library:instabug-bug), which no registry here serves.
// Only the members the app's files call. show() opens the stand-in report screen (ReportingContainerActivity) over
// the app; when that screen closes it tells the dismiss callback the app registered whether its report was sent
// (SUBMIT, after Instabug's submit handler got the report) or left unsent (CANCEL). Nothing is sent beyond the process.
package com.instabug.bug;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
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

    /** Opens the report screen of the type asked for (0 a bug, 1 feedback, 2 a question) over the app. */
    public static void show(int reportType, int... options) {
        lastShownType = reportType;
        Application application = ActivityThread.currentApplication();
        application.startActivity(new Intent(application, ReportingContainerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The report screen closed, its report sent or not: the registered dismiss callback hears which. */
    public static void dismissed(boolean sent) {
        OnSdkDismissCallback callback = onDismissCallback;
        if (callback != null) {
            callback.call(sent ? OnSdkDismissCallback.DismissType.SUBMIT : OnSdkDismissCallback.DismissType.CANCEL,
                    OnSdkDismissCallback.ReportType.values()[lastShownType]);
        }
    }
}
