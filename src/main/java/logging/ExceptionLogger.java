package logging;

import app.util4.AppUtils;

/** Reports a caught exception the way the rest of the app does (see {@link AppUtils#logException}). */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        AppUtils.logException(throwable);
    }
}
