// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: the report message the user typed.
package com.instabug.bug.view.reporting;

public class BaseReportingFragment {
    private volatile String message;

    public static void handleText(BaseReportingFragment fragment, String text) {
        fragment.message = text;
    }

    public String getMessage() {
        return message;
    }
}
