package xy;

/** Holder of the app's shared debug log. */
public final class AppLogger {
    public static final Logger2 logger = new Logger2();

    private AppLogger() {
    }
}
