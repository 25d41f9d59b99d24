// Stand-in for Instabug APM's logger (com.instabug.library:instabug-apm), which no registry here serves. Logs go to
// the Android log.
package com.instabug.apm.logger;

import android.util.Log;

public final class APMLogger {
    private APMLogger() {
    }

    public static void logSDKProtected(String message) {
        Log.d("IBG-APM", message);
    }
}
