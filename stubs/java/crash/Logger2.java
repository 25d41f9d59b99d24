// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry here
// serves, under the second name the app's files use for it; it hands each non-fatal report on to
// crash.CrashReporter, the Crashlytics stand-in. Nothing is uploaded.
package crash;

public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    /** The custom keys set so far (Crashlytics' setCustomKey); later reports carry them. */
    public final java.util.Map<String, String> keys = new java.util.concurrent.ConcurrentHashMap<>();

    /** Sets a custom key; a null value is kept as "null". */
    public void put(String key, String value) {
        keys.put(key, String.valueOf(value));
    }

    /** Records a non-fatal exception. */
    public void log(Throwable throwable) {
        CrashReporter.report(throwable);
    }
}
