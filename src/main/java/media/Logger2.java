package media;

import android.util.Log;

/** Info-level logging for the media helpers. */
public final class Logger2 {
    private static final String TAG = "BundleUtil";

    private Logger2() {
    }

    public static void info(String message, Throwable throwable) {
        Log.i(TAG, message, throwable);
    }
}
