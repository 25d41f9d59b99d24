// Stand-in for the Instabug SDK's crash-reporting switch (com.instabug.library:instabug-crash), which no registry here
// serves. The app never turns crash reporting off, so it is on while the SDK is enabled.
package com.instabug.crash.utils;

import com.instabug.library.Instabug;

public final class CrashReportingUtility {
    private CrashReportingUtility() {
    }

    public static boolean isCrashReportingEnabled() {
        return Instabug.isEnabled();
    }
}
