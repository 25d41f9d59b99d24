// Stand-in for Instabug's dismiss callback (com.instabug.library:instabug), which no registry here serves.
// Only the members the app's files use.
package com.instabug.library;

public interface OnSdkDismissCallback {
    void call(DismissType dismissType, ReportType reportType);

    enum DismissType { SUBMIT, CANCEL, ADD_ATTACHMENT }

    enum ReportType { BUG, FEEDBACK, QUESTION, OTHER }
}
