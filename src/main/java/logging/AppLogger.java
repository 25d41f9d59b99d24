package logging;

/**
 * The app's debug log under the name these files import: every field name they use leads to the
 * one shared Logger2.
 */
public final class AppLogger {
    public static final Logger2 logger = new Logger2();
    public static final Logger2 log = logger;
    public static final Logger2 INSTANCE = logger;
    public static final Logger2 instance = logger;
    public static final Logger2 tree = logger;
    public static final Logger2 Companion = logger;

    private AppLogger() {
    }

    public static void log(String message) {
        logger.log(message);
    }

    public static void debug(String message) {
        logger.debug(message);
    }

    public static void info(String message) {
        logger.info(message);
    }

    public static void warn(String message) {
        logger.warn(message);
    }

    public static void error(String message) {
        logger.error(message);
    }

    public static void error(String message, Throwable error) {
        logger.error(message, error);
    }
}
