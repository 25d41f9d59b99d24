/*
 * Writes debug messages to Android's log at debug, info, warn or error level. tag() stores a tag
 * in nextTag, and each message takes and clears it through takeTag, falling back to DEFAULT_TAG.
 * Message text goes through format before it is logged.
 */
package logging;

import android.util.Log;

/**
 * The app's debug log (AppLogger's fields). A tag set by tag() applies to the next message only;
 * messages given with arguments are formatted first.
 */
public final class Logger2 {
    private static final String DEFAULT_TAG = "Bellador";
    /**
     * Shared by all threads; guarded by this object's lock in tag and takeTag.
     */
    private String nextTag;

    public synchronized Logger2 tag(String tag) {
        nextTag = tag;
        return this;
    }

    /** Same as tag(): the tag of the next line only. */
    public void setTag(String tag) {
        tag(tag);
    }

    private synchronized String takeTag() {
        // Clearing nextTag here is what limits a tag to one message.
        String tag = nextTag != null ? nextTag : DEFAULT_TAG;
        nextTag = null;
        return tag;
    }

    private static String format(String message, Object... args) {
        // With no arguments the message is logged verbatim, so a "%" in it is not read as a
        // format.
        if (args == null || args.length == 0) {
            return String.valueOf(message);
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            // A message that does not match its arguments, e.g. "%d" given "x", is logged
            // unformatted.
            return String.valueOf(message);
        }
    }

    public void log(String message, Object... args) {
        Log.d(takeTag(), format(message, args));
    }

    public void logMessage(String message) {
        log(message);
    }

    public void logFormat(String message, Object... args) {
        log(message, args);
    }

    public void debug(String message, Object... args) {
        log(message, args);
    }

    /** Same as debug(). */
    public void d(String message, Object... args) {
        debug(message, args);
    }

    public void info(String message, Object... args) {
        Log.i(takeTag(), format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(takeTag(), format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(takeTag(), format(message, args));
    }

    /**
     * A call such as error("failed", e) with a Throwable picks this overload, not the varargs one,
     * and logs the stack trace.
     */
    public void error(String message, Throwable error) {
        Log.e(takeTag(), String.valueOf(message), error);
    }

    public void exception(String message, Throwable error) {
        error(message, error);
    }

    public void logError(String message) {
        // Goes to the varargs error with no arguments, so the message is logged as it is.
        error(message);
    }
}
