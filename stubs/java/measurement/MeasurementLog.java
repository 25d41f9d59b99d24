// Stand-in for Google Analytics for Firebase's measurement log (play-services-measurement, not served here): writes to
// android.util.Log under one tag.
package measurement;

import android.util.Log;

public class MeasurementLog {
    public static final String TAG = "FA";
    public final Channel warnings = new Channel(Log.WARN);

    public boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static final class Channel {
        private final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object value) {
            Log.println(priority, TAG, message + ": " + value);
        }
    }
}
