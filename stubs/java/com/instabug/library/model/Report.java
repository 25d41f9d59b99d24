// Stand-in for Instabug's report model (com.instabug.library:instabug), which no registry here serves.
// Only the listener type the app's files implement; a report, which the report screen's stand-in hands to it, holds
// nothing and goes nowhere.
package com.instabug.library.model;

public class Report {
    public interface OnReportCreatedListener {
        void onReportCreated(Report report);
    }
}
