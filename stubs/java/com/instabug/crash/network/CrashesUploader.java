// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: sending crashes; the SDK backend cannot be had, so each crash is logged instead.
package com.instabug.crash.network;

import com.instabug.crash.models.CrashReport;

public class CrashesUploader {
    public static void handleCrash(CrashesUploader uploader, CrashReport report) {
        android.util.Log.e("IBG-CR", "crash " + report.getId() + " not sent: no Instabug backend", report.getError());
    }
}
