// Stand-in for Instabug's report model (com.instabug.library:instabug), which no registry here serves.
// Only the listener type the app's files implement; a report holds nothing and goes nowhere.
package com.instabug.library.model;

public class Report {
    public interface OnReportCreatedListener {
        void onReportCreated(Report report);
    }
}
