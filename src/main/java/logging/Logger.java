package logging;

import android.util.Log;

/** The app's debug log under the type these files import; every message goes to AppLogger's Logger2. */
public final class Logger {
    public static final Logger instance = new Logger();

    private final Logger2 delegate = AppLogger.logger;

    public Logger tag(String tag) {
        delegate.tag(tag);
        return this;
    }

    public void log(String message, Object... args) {
        delegate.log(message, args);
    }

    public void debug(String message, Object... args) {
        delegate.debug(message, args);
    }

    /** Logs where it was called from. */
    public void trace() {
        delegate.debug(Log.getStackTraceString(new Throwable("trace")));
    }

    public void error(String message, Throwable error) {
        delegate.error(message, error);
    }

    public boolean isDebugEnabled() {
        return true;
    }
}
