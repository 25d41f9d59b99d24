// Stand-in for the Google Analytics for Firebase service that registers triggers
// (play-services-measurement internals, not served under this name). It keeps the pending flag
// and writes its log lines to the Android log; it registers nothing.
package em;

import android.util.Log;

public class ExecutorProvider {
    public boolean triggerRegistrationPending;
    private final Logger logger = new Logger();

    public void checkThread() {
    }

    public void continueTriggerRegistration() {
    }

    public Logger getLogger() {
        return logger;
    }

    public static final class Logger {
        public final Channel errorLog = new Channel(Log.ERROR);
        public final Channel infoLog = new Channel(Log.INFO);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object arg) {
            Log.println(priority, "FA", message + ": " + arg);
        }
    }
}
