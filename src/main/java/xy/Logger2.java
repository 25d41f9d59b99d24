package xy;

import android.util.Log;

/**
 * The app's debug log: lines go to logcat under the current tag ("Bellador" until tag() sets
 * another one for the next line).
 */
public final class Logger2 {
    private static final String DEFAULT_TAG = "Bellador";
    private String nextTag;

    /** Sets the tag of the next line only. */
    public Logger2 tag(String tag) {
        nextTag = tag;
        return this;
    }

    public void log(String message) {
        Log.d(takeTag(), String.valueOf(message));
    }

    public void logMessage(String message) {
        log(message);
    }

    public void logFormatted(String message) {
        log(message);
    }

    public void debug(String message) {
        log(message);
    }

    public void info(String message) {
        Log.i(takeTag(), String.valueOf(message));
    }

    public void error(String message) {
        Log.e(takeTag(), String.valueOf(message));
    }

    public void error(String message, Throwable error) {
        Log.e(takeTag(), String.valueOf(message), error);
    }

    public void w(String message) {
        Log.w(takeTag(), String.valueOf(message));
    }

    private synchronized String takeTag() {
        String tag = nextTag != null ? nextTag : DEFAULT_TAG;
        nextTag = null;
        return tag;
    }
}
