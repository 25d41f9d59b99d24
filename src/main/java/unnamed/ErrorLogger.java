package unnamed;

import app.errors.ErrorReporter;

/** The error-report calls under the names these screens use; each hands on to ErrorReporter. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        ErrorReporter.reportThrowable(throwable);
    }

    public static void logException(Throwable throwable) {
        ErrorReporter.reportThrowable(throwable);
    }

    public static void reportException(Throwable throwable) {
        ErrorReporter.reportThrowable(throwable);
    }

    public static void logError(Throwable throwable) {
        ErrorReporter.reportThrowable(throwable);
    }
}
