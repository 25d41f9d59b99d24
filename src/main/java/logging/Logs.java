package logging;

/** The app's debug log under the name these files import (Logger and AppLogger's Logger2). */
public final class Logs {
    public static final Logger DEFAULT = Logger.instance;
    public static final Logger2 logger = AppLogger.logger;

    private Logs() {
    }

    public static void write(String tag, String message, Throwable error) {
        synchronized (logger) {
            logger.tag(tag).error(message, error);
        }
    }
}
