// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.bug.proactivereporting.ui;

/** The proactive report prompt: the report type and when it was last shown. */
public class b_2 {
    public String reportType;
    public Long shownAt;

    public static void f(b_2 prompt, String reportType, Long shownAt) {
        prompt.reportType = reportType;
        prompt.shownAt = shownAt;
    }
}
