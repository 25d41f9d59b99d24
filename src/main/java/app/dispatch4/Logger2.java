/*
 * Static logging helpers over android.util.Log that print an optional throwable beneath the
 * message and serialize every write on one lock. Each level method passes its message and its
 * throwable, or null, through formatMessage and hands the result to the matching Log level.
 */
package app.dispatch4;


import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public abstract class Logger2 {
    public static final Object LOCK = new Object();

    public static void debug(String str, String str2) {
        synchronized (LOCK) {
            Log.d(str, formatMessage(str2, null));
        }
    }

    public static void debugWithException(String str, String str2, Exception exc) {
        synchronized (LOCK) {
            Log.d(str, formatMessage(str2, exc));
        }
    }

    public static void error(String str, String str2) {
        synchronized (LOCK) {
            Log.e(str, formatMessage(str2, null));
        }
    }

    public static void errorWithThrowable(String str, String str2, Throwable th) {
        synchronized (LOCK) {
            Log.e(str, formatMessage(str2, th));
        }
    }

    /**
     * The tag is fixed to BundleUtil, and str is the message.
     */
    public static void info(String str, Exception exc) {
        synchronized (LOCK) {
            Log.i("BundleUtil", formatMessage(str, exc));
        }
    }

    public static void infoMessage(String str, String str2) {
        synchronized (LOCK) {
            Log.i(str, formatMessage(str2, null));
        }
    }

    public static void warn(String str, String str2) {
        synchronized (LOCK) {
            Log.w(str, formatMessage(str2, null));
        }
    }

    public static void warnWithThrowable(String str, String str2, Throwable th) {
        synchronized (LOCK) {
            Log.w(str, formatMessage(str2, th));
        }
    }

    /**
     * Walks the cause chain: if any link is an UnknownHostException, a short note replaces the
     * stack trace; otherwise the full trace of th is used, with tabs turned into four spaces.
     */
    public static String formatMessage(String str, Throwable th) {
        String string = null;
        if (th != null) {
            synchronized (LOCK) {
                Throwable th2 = th;
                while (true) {
                    if (th2 == null) {
                        string = Log.getStackTraceString(th).trim().replace("\t", "    ");
                        break;
                    } else if (th2 instanceof UnknownHostException) {
                        string = "UnknownHostException (no network)";
                        break;
                    } else {
                        th2 = th2.getCause();
                    }
                }
            }
        }
        // Without a throwable the message comes back unchanged; otherwise each trace line is
        // indented two spaces under it and a newline ends the text.
        if (TextUtils.isEmpty(string)) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str).append("\n  ");
        builder.append(string.replace("\n", "\n  "));
        builder.append('\n');
        return builder.toString();
    }
}
