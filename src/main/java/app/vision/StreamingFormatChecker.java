package app.vision;

import android.os.SystemClock;
import android.util.Log;

import app.util5.AppUtils;

import com.google.android.gms.common.internal.GmsLogger;

import image.InputImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * Warns when camera frames keep arriving as bitmaps. Five bitmap frames within five seconds
 * trigger a warning, which is repeated at most once every five seconds.
 */
public final class StreamingFormatChecker {
    public static final GmsLogger logger =
            new GmsLogger("StreamingFormatChecker", "");

    private static final int RECENT_WINDOW_QUEUE_SIZE = 5;
    private static final long RECENT_WINDOW_MILLIS = 5_000;
    private static final long MIN_REPORTING_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(5);

    // Elapsed real-time of the most recent bitmap frames.
    public final LinkedList<Long> timestamps = new LinkedList<>();
    public long lastWarningMillis = -1;

    public final void checkFrame(InputImage inputImage) {
        // -1 marks a bitmap input.
        if (inputImage.format != -1) {
            return;
        }
        long currentMillis = SystemClock.elapsedRealtime();
        timestamps.add(currentMillis);
        // Only the five newest bitmap timestamps are kept, so the oldest one is dropped once a
        // sixth arrives.
        if (timestamps.size() > RECENT_WINDOW_QUEUE_SIZE) {
            timestamps.removeFirst();
        }
        // A warning needs five stored frames whose oldest is under 5000 ms old. For example,
        // frames at 0, 1000, 2000, 3000 and 4999 warn, but a fifth frame at 5000 does not.
        if (timestamps.size() != RECENT_WINDOW_QUEUE_SIZE
                // Only warn when the recent frames arrived close together.
                || currentMillis - AppUtils.checkNotNull(timestamps.peekFirst())
                >= RECENT_WINDOW_MILLIS) {
            return;
        }
        // -1 means no warning has been given yet. After that, warnings come at most once every 5
        // s.
        if (lastWarningMillis == -1 || currentMillis - lastWarningMillis >= MIN_REPORTING_INTERVAL_MILLIS) {
            lastWarningMillis = currentMillis;
            // Level 5 is Log.WARN, so the message is built only when warnings are loggable.
            if (Log.isLoggable(logger.a, 5)) {
                String prefix = logger.b;
                String message = "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.";
                Log.w("StreamingFormatChecker", prefix != null ? prefix.concat(message) : message);
            }
        }
    }
}
