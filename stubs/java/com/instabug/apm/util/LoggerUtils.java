// Stand-in for the Instabug APM SDK's logging helper (com.instabug.library:instabug-apm), which no registry here
// serves: logs the error through the APM logger.
package com.instabug.apm.util;

import com.instabug.apm.logger.internal.InternalLogger;

public final class LoggerUtils {
    private LoggerUtils() {
    }

    public static void logError(InternalLogger logger, String message, Throwable error) {
        (logger != null ? logger : InternalLogger.getInstance()).logError(message, error);
    }
}
