package xy;

/** The app's debug log under its short name: a() logs a debug line, c() an info line. */
public final class a_2 {
    public void a(String message) {
        AppLogger.logger.debug(message);
    }

    public void a(String message, Object[] args) {
        AppLogger.logger.debug(args.length == 0 ? message : String.format(message, args));
    }

    public void c(String message) {
        AppLogger.logger.log(message);
    }

    public void c(String message, Object... args) {
        AppLogger.logger.log(args.length == 0 ? message : String.format(message, args));
    }
}
