package app.logging;

import xy.Logger2;

/**
 * The app's debug log as most files name it: the static calls and every field name they use lead
 * to the one shared log of xy.AppLogger.
 */
public final class AppLogger {
    public static final Logger2 INSTANCE = xy.AppLogger.logger;
    public static final Logger2 instance = INSTANCE;
    public static final Logger2 logger = INSTANCE;
    public static final Logger2 log = INSTANCE;
    public static final Logger2 tree = INSTANCE;

    private AppLogger() {
    }

    public static void log(String message) {
        INSTANCE.log(message);
    }

    public static void debug(String message) {
        INSTANCE.debug(message);
    }

    public static void info(String message) {
        INSTANCE.info(message);
    }

    public static void error(String message) {
        INSTANCE.error(message);
    }

    public static void error(String message, Throwable error) {
        INSTANCE.error(message, error);
    }
}
