package app.input;

import android.util.Log;

/** Logcat logger of the performance monitoring lines. */
public final class FrameLogger {
    private static final FrameLogger LOGGER = new FrameLogger();

    public static FrameLogger getLogger() {
        return LOGGER;
    }

    public void log(String message) {
        Log.i("FirebasePerformance", message);
    }
}
